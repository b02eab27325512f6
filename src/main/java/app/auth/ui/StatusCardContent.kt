/*
 * Returns a composable lambda, not a composable, so the caller decides when and where the card is
 * drawn, and the lambda keeps the arguments it was built with. When invoked, it stacks a white
 * card with rounded corners: a tinted icon tile taken from the model, an optional header, the body
 * text, and a full-width gradient bar that runs onAction when tapped. The spacers are sized so the
 * layout stays balanced whether or not a header is given.
 */
package app.auth.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Status card: icon from the model, optional header, body text and one action button. */
fun statusCardContent(
    model: NoticeType,
    header: String?,
    body: String,
    onAction: () -> Unit,
    actionLabel: String,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(7.dp))
            .background(Color.White, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(30.dp))
        // The 72dp tile uses the model's iconBackground colour behind a 40dp icon, leaving a 16dp
        // margin on each side.
        Box(
            modifier = Modifier
                .size(72.dp)
                .clip(RoundedCornerShape(22.dp))
                .background(model.iconBackground, RectangleShape),
            contentAlignment = Alignment.Center,
        ) {
            // With a null contentDescription, screen readers skip the icon, so the header and body
            // carry all the meaning.
            Image(
                painter = painterResource(model.icon),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
            )
        }
        // With a header, the gap between tile and body is 20dp, then the header, then 15dp, which
        // is 35dp plus the header's height. Without one, a single 28dp spacer keeps the body from
        // crowding the tile.
        if (header != null) {
            Spacer(Modifier.height(20.dp))
            Text(
                text = header,
                color = Color(0xFF46464A),
                fontSize = 18.sp,
                fontWeight = FontWeight.Black,
            )
            Spacer(Modifier.height(15.dp))
        } else {
            Spacer(Modifier.height(28.dp))
        }
        Text(
            text = body,
            modifier = Modifier.padding(horizontal = 30.dp),
            color = Color(0xFF454549),
            fontSize = 15.sp,
            textAlign = TextAlign.Left,
            lineHeight = 20.sp,
        )
        Spacer(Modifier.height(32.dp))
        // The bar's bottom corners match the card's 7dp clip. Because clickable comes last and no
        // padding follows it, the whole 52dp bar responds to taps.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .background(
                    Brush.linearGradient(
                        listOf(Color(0xFF3A5FD8), Color(0xFF6B5FE0), Color(0xFF8B70E8))
                    ),
                    RoundedCornerShape(bottomEnd = 7.dp, bottomStart = 7.dp),
                )
                .clickable { onAction() },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = actionLabel,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Black,
            )
        }
    }
}

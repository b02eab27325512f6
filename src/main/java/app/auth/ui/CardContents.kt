/*
 * Builds composable bodies for cards and pages. messageCardContent and choiceCardContent each
 * return a lambda that draws a white card clipped at 7dp, and both cards' main buttons use the
 * same three-colour gradient. Callers such as CountDialogContent invoke the lambda within
 * composition. pageContent draws PageContent only for names in pageNames, and BottomBarSlot adapts
 * it to an untyped (composer, changed) function for the main screen.
 */
package app.auth.ui

import W1.I_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pages.PageContent
import pages.pageNames
import composition.compose

/** Card with a tinted icon, a fixed title, the given message and a single gradient button. */
fun messageCardContent(message: String, onButtonClick: () -> Unit): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(7.dp))
            .background(Color.White, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The column clips to a 7dp rounded shape before it draws white, so the background and
        // every child, including the bottom button, stay inside the rounded outline.
        Spacer(Modifier.height(50.dp))
        // A 72dp tile around a 40dp icon leaves 16dp on each side, and the 22dp radius makes the
        // tile a rounded square.
        Box(
            modifier = Modifier
                .size(72.dp)
                .clip(RoundedCornerShape(22.dp))
                .background(Color(0xFFFFF3E0), RectangleShape),
            contentAlignment = Alignment.Center,
        ) {
            // The icon has no content description, so screen readers skip it and the title text
            // carries the meaning.
            Image(
                painter = painterResource(2131230905),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
            )
        }
        // The card only fills width, so its height is the sum of its children: gaps of 50, 20, 8
        // and 35dp, the 72dp tile, the two texts and the 52dp button.
        Spacer(Modifier.height(20.dp))
        // The title is a fixed resource, so only the message differs between uses of this card.
        Text(
            text = stringResource(2131951893),
            color = Color(0xFF46464A),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(8.dp))
        // Centring matters once the message wraps; the column already centres a single short line.
        Text(
            text = message,
            color = Color(0xFF8A8A8E),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(35.dp))
        // Only the bottom corners are rounded, at the card's 7dp radius, so the top edge meets the
        // message flat. With no start or end given, the gradient runs diagonally from this box's
        // top-left to its bottom-right.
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
                .clickable { onButtonClick() },
            contentAlignment = Alignment.Center,
        ) {
            // FontWeight.Black is heavier than the title's Bold, so the button label stands out
            // more than the title.
            Text(
                text = stringResource(2131951766),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Black,
            )
        }
    }
}

/** Card with an icon, a title, a description and two buttons side by side. */
fun choiceCardContent(onSecondaryClick: () -> Unit, onPrimaryClick: () -> Unit): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(7.dp))
            .background(Color.White, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This card starts 20dp from the top instead of 50dp, and shows its icon with no tinted
        // tile behind it.
        Spacer(Modifier.height(20.dp))
        Image(
            painter = painterResource(2131230908),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
        )
        Spacer(Modifier.height(8.dp))
        // Here the title uses FontWeight.Black, where the message card's title uses Bold.
        Text(
            text = stringResource(2131952176),
            color = Color(0xFF46464A),
            fontSize = 18.sp,
            fontWeight = FontWeight.Black,
        )
        Spacer(Modifier.height(15.dp))
        // The 30dp side padding narrows the description. TextAlign.Left keeps wrapped lines flush
        // left even though the column centres its children, and unlike Start it stays on the left
        // in right-to-left layouts.
        Text(
            text = stringResource(2131952036),
            modifier = Modifier.padding(horizontal = 30.dp),
            color = Color(0xFF454549),
            fontSize = 15.sp,
            textAlign = TextAlign.Left,
            lineHeight = 20.sp,
        )
        Spacer(Modifier.height(32.dp))
        // The row fixes the buttons' height at 52dp, and fillMaxSize on each child takes that
        // height.
        Row(modifier = Modifier.fillMaxWidth().height(52.dp)) {
            // Both buttons have weight 1f, so they split the width evenly whatever their labels
            // say. This button rounds only its bottom-start corner. The right one draws a plain
            // rectangle, and the card's clip rounds its bottom-end corner.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .background(Color(0xFFD1D1D2), RoundedCornerShape(bottomStart = 7.dp))
                    .clickable { onSecondaryClick() },
                contentAlignment = Alignment.Center,
            ) {
                // Both labels are fixed resources drawn in white: here on the flat grey, and on
                // the right over the gradient.
                Text(
                    text = stringResource(2131951984),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Black,
                )
            }
            // Apart from the gradient fill and its click handler, this box matches the left one:
            // weight 1f, full row height and a centred label.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .background(
                        Brush.linearGradient(
                            listOf(Color(0xFF3A5FD8), Color(0xFF6B5FE0), Color(0xFF8B70E8))
                        )
                    )
                    .clickable { onPrimaryClick() },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(2131952171),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Black,
                )
            }
        }
    }
}

/** Shows the page only when its name is one of the known pages. */
fun pageContent(controller: I_2, page: String): @Composable () -> Unit = {
    if (pageNames.contains(page)) {
        // A name that is not in pageNames renders nothing rather than failing, so any string is
        // accepted.
        PageContent(controller, page)
    }
}

/** The main screen's bottom bar slot: the page bar, shown on the tab pages only. */
class BottomBarSlot(private val page: String?, private val controller: Any, private val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Both arguments arrive untyped: composer must be a Composer and controller an I_2, or the
     * casts throw ClassCastException. A null page is passed on as an empty name, and pageContent
     * then draws only what pageNames lists. The lambda that pageContent returns is built and
     * invoked at once inside compose.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as androidx.compose.runtime.Composer).compose { pageContent(controller as I_2, page ?: "")() }
        // Unit only fills the Any? result type; the caller gets no data back.
        return Unit
    }
}

/*
 * Draws the upgrade prompt as a white rounded card with a title, a message and two buttons. It
 * holds no state of its own and only forwards the two clicks to the caller's callbacks, so showing
 * and hiding the dialog stays with the caller.
 */
package app.upgrade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalvolix.R

/** The card of the upgrade dialog: a new version is out, upgrade now or later. */
@Composable
fun UpgradeDialogCard(onDismiss: () -> Unit, onUpgrade: () -> Unit) {
    // Modifier order matters: clip comes before background so the white fill takes the 14 dp
    // corners, and padding comes last so the 20 dp inset is also white.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(Color.White)
            .padding(20.dp)
    ) {
        Text(
            text = stringResource(R.string.upgrade_title),
            color = Color(0xFF1A1A1A),
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = stringResource(R.string.upgrade_message), color = Color(0xFF454549), fontSize = 14.sp)
        Spacer(modifier = Modifier.height(20.dp))
        // Arrangement.End pushes both buttons to the right edge, with the dismiss button first and
        // the upgrade button last.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.upgrade_later)) }
            Button(onClick = onUpgrade) { Text(stringResource(R.string.upgrade_now)) }
        }
    }
}

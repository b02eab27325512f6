/*
 * Holds two composables for a choice list: a clickable text row that can show a check when
 * selected and a badge image when locked, and a full-width button. @file:JvmName gives the file's
 * Java class the name NotificationUi.
 */
@file:JvmName("NotificationUi")

package notifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalvolix.R

/** A text row in the look of LocationItem, for a choice that has no location behind it yet. */
@Composable
fun NotificationItem(text: String, selected: Boolean, locked: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 13.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text takes the weight, so the check and the badge keep their own size at the end of
        // the row and a long text is what gets squeezed.
        Text(text, Modifier.weight(1f), color = Color(0xFF1C1C1E), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        // Selected and locked are independent, so a row can show both marks, with the check first.
        if (selected) {
            Icon(Icons.Filled.Check, stringResource(R.string.location_selected), tint = Color(0xFF5794F7))
        }
        if (locked) {
            Image(painterResource(R.drawable.ic_vip), "VIP", Modifier.size(32.dp))
        }
    }
}

/** The screen's full-width action button. */
@Composable
fun ActionRow(label: String, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(label)
    }
}

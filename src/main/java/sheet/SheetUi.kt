/*
 * Holds two composables: an expiry reminder dialog and a tappable message card. The dialog builds
 * one ReminderActions from the view model and runs it on dismiss and on both buttons, and Renew
 * also goes on to onRenew. The remaining-days number is read from ConnectViewModel's current state
 * when the text composes.
 */
@file:JvmName("SheetUi")

package sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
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
import app.ui.locations.ConnectViewModel
import app.ui.locations.ReminderActions
import com.jalvolix.R

/** The expiry reminder: "Renew" goes on to [onRenew]; either button keeps it quiet for a day. */
@Composable
fun showReminderDialog(viewModel: ConnectViewModel, onRenew: () -> Unit) {
    // The action is built again on each composition rather than remembered, and every way out of
    // the dialog calls it.
    val later = ReminderActions(viewModel, 3)
    AlertDialog(
        onDismissRequest = { later() },
        title = { Text(stringResource(R.string.reminder_title)) },
        text = { Text(stringResource(R.string.reminder_message, ConnectViewModel.getCurrentState().userState.remainingDays)) },
        confirmButton = { TextButton(onClick = { later(); onRenew() }) { Text(stringResource(R.string.reminder_renew)) } },
        dismissButton = { TextButton(onClick = { later() }) { Text(stringResource(R.string.reminder_later)) } },
    )
}

/** A message card; tapping it runs [onClick]. An error card is drawn in red. */
@Composable
fun showCredentialsSheet(title: String, subtitle: String, message: String, isError: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // Only the title and subtitle take this tint, so the message stays in the normal text color
    // even on an error card.
    val tint = if (isError) Color(0xFFD93025) else Color(0xFF1C1C1E)
    Column(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(if (isError) Color(0xFFFDECEA) else Color(0xFFF2F4F7))
            .clickable(onClick = onClick)
            .padding(16.dp),
    ) {
        Text(title, color = tint, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        // Empty subtitle and message strings are skipped, so a card can be just a title.
        if (subtitle.isNotEmpty()) Text(subtitle, color = tint, fontSize = 13.sp)
        if (message.isNotEmpty()) Text(message, color = Color(0xFF1C1C1E), fontSize = 13.sp)
    }
}

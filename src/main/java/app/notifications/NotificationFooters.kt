/*
 * Composables for the notification list. NotificationRow renders the item at index through
 * MessageItem, passing the current composer and zero flags; an index outside items makes
 * items[index] throw. LoadingFooter and NoMoreFooter fill the list's last slot with a small
 * spinner or a one-line end notice. Both footers are drawn in the same full-width, 12 dp padded,
 * centred box.
 */
package app.notifications

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.message.MessageItem
import com.jalvolix.R

// The notification list's rows and footers

@Composable
fun NotificationRow(items: List<NotificationItem>, index: Int) = MessageItem(items[index], currentComposer, 0)

@Composable
fun LoadingFooter() = Box(Modifier.fillMaxWidth().padding(12.dp), Alignment.Center) {
    CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
}

@Composable
fun NoMoreFooter() = Box(Modifier.fillMaxWidth().padding(12.dp), Alignment.Center) {
    Text(stringResource(R.string.account_no_more_notifications), color = Color(0xFF8A8A8E), fontSize = 12.sp)
}

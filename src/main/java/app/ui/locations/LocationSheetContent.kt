/*
 * Lays out the body of the location picker sheet: a header with the title and a round close
 * button, then a scrolling list capped at sheetHeight. For each location it derives the selected
 * flag from selectedCode and the locked flag from isPremium and isVip. A row tap goes either to
 * onSelect with that location's id or to onLockedTap. sheetHeight arrives as a plain Float counted
 * in dp, which LocationSheet sets to 80% of the screen height.
 */
package app.ui.locations

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalvolix.R
import com.jalvolix.data.model.ServerLocation

@Composable
internal fun ColumnScope.LocationSheetContent(
    sheetHeight: Float,
    locations: List<ServerLocation>,
    isVip: Boolean,
    selectedCode: String,
    onLockedTap: () -> Unit,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.dialog_locations_title),
                color = Color(0xFF1C1C1E),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            // Clipping to CircleShape before background and clickable makes both the grey fill and
            // the press ripple round. The button calls the same onDismiss that LocationSheet also
            // hands to the sheet as its dismiss request.
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFEBEBF0))
                    .clickable(onClick = onDismiss),
                contentAlignment = Alignment.Center,
            ) {
                // The 10.dp icon sits centered in the 20.dp circle, leaving a 5.dp margin on each
                // side.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = stringResource(R.string.cd_close),
                    modifier = Modifier.size(10.dp),
                    tint = Color(0xFF666666),
                )
            }
        }
        // The list grows with its rows up to sheetHeight.dp and scrolls beyond that. With a cap of
        // 640f, content needing 500 dp shows in full, while content needing 900 dp scrolls.
        LazyColumn(modifier = Modifier.heightIn(max = sheetHeight.dp)) {
            // Selection is by locationId, the key the view model stores and connects with. If
            // selectedCode matches no entry, no row shows a check.
            items(locations) { location ->
                LocationItem(
                    location = location,
                    selected = location.locationId == selectedCode,
                    locked = location.isPremium && !isVip,
                    onClick = {
                        // Premium locations are only selectable for VIP users.
                        if (!location.isPremium || isVip) {
                            // Only the location id is passed on. This branch is the exact negation
                            // of locked above, so the VIP badge and the tap outcome always agree.
                            onSelect(location.locationId)
                        } else {
                            // A locked tap leaves the selection unchanged; what happens next is up
                            // to onLockedTap.
                            onLockedTap()
                        }
                    },
                )
            }
        }
    }
}

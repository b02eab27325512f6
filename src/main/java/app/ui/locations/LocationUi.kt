/*
 * Shows the location picker as a modal bottom sheet and defines the row and chip composables its
 * list is built from. LocationSheet opens a fully expanded sheet around LocationSheetContent,
 * which draws each location as a LocationItem. Each item fills its FlowRow with
 * LocationItemContent, whose chips come from FeatureChip. FeatureChip uses fixed colors for a few
 * known feature names and otherwise picks from FEATURE_COLOR_PAIRS by hash. The JvmName puts these
 * functions on a Java class named LocationUi.
 */
@file:JvmName("LocationUi")

package app.ui.locations

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalvolix.R
import com.jalvolix.data.model.ServerLocation

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LocationSheet(
    visible: Boolean,
    locations: List<ServerLocation>,
    selectedCode: String,
    isVip: Boolean,
    onSelect: (String) -> Unit,
    onLockedTap: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Returning here takes the sheet out of composition entirely, so its remembered sheet state is
    // dropped and the sheet starts fresh the next time visible is true.
    if (!visible) return
    // skipPartiallyExpanded opens the sheet straight to full height with no half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Screen height in dp times 0.8; for example, 800 dp gives 640f, which becomes the list's
    // maximum height.
    val sheetHeight = (LocalConfiguration.current.screenHeightDp * 0.8f)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.White,
    ) {
        LocationSheetContent(sheetHeight, locations, isVip, selectedCode, onLockedTap, onSelect, onDismiss)
    }
}

// Java (FeatureChipAction) calls it by this name; the Dp/TextUnit parameters would mangle it
@JvmName("FeatureChip")
@Composable
internal fun FeatureChip(
    feature: String,
    fontSize: TextUnit = 11.sp,
    paddingH: Dp = 7.dp,
    paddingV: Dp = 2.dp,
    corner: Dp = 5.dp,
) {
    // Matching uses a lowercased, trimmed key, so " Gaming " and "GAME" both get the gaming colors
    // while the label still shows the text as given. Any other key picks a pair by
    // hashCode().mod(6). Unlike %, mod keeps negative hashes in 0..5: a hash of -7 gives 5, not
    // -1. A string's hashCode is fixed, so one feature name always gets the same colors.
    val (bg, fg) = when (val key = feature.lowercase().trim()) {
        in listOf("fast") -> Color(0xFFE2F7EE) to Color(0xFF1A8C54)
        in listOf("streaming") -> Color(0xFFE0EFFF) to Color(0xFF2D7DD2)
        in listOf("gaming", "game") -> Color(0xFFEDE8FF) to Color(0xFF6A3FC8)
        in listOf("stable") -> Color(0xFFEEF1F5) to Color(0xFF5A7A9A)
        in listOf("ai", "ai tools") -> Color(0xFFFEF3E0) to Color(0xFFC47A1A)
        else -> FEATURE_COLOR_PAIRS[key.hashCode().mod(FEATURE_COLOR_PAIRS.size)]
    }
    // Clip comes before background so the fill takes the rounded corners, and padding comes after
    // so the text is inset inside the colored area.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(corner))
            .background(bg)
            .padding(horizontal = paddingH, vertical = paddingV),
    ) {
        Text(feature, fontSize = fontSize, fontWeight = FontWeight.SemiBold, color = fg)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun LocationItem(
    location: ServerLocation,
    selected: Boolean,
    locked: Boolean,
    onClick: () -> Unit,
) {
    val flag = FlagResources.flag(location.countryCode)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 13.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A missing flag is replaced by an empty box of the same 22.dp, so names line up across
        // rows.
        if (flag != null) {
            Image(bitmap = flag, contentDescription = location.countryCode, modifier = Modifier.size(22.dp))
        } else {
            Box(Modifier.size(22.dp))
        }
        Spacer(Modifier.width(10.dp))
        // weight(1f) gives the FlowRow only the width left after the flag, spacers and trailing
        // icons. Long chip lists therefore wrap instead of pushing the check or badge off the row.
        FlowRow(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(3.dp),
        ) {
            LocationItemContent(location)
        }
        Spacer(Modifier.width(6.dp))
        // No space is reserved for the check when the row is not selected; the FlowRow takes that
        // width instead.
        if (selected) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = stringResource(R.string.location_selected),
                tint = Color(0xFF5794F7),
            )
        }
        Spacer(Modifier.width(8.dp))
        // Locked rows show the 32.dp VIP badge and other rows a 10.dp teal dot, both 4.dp from the
        // end.
        if (locked) {
            Image(
                painter = painterResource(R.drawable.ic_vip),
                contentDescription = "VIP",
                modifier = Modifier.padding(end = 4.dp).size(32.dp),
            )
        } else {
            Box(
                Modifier
                    .padding(end = 4.dp)
                    .size(10.dp)
                    .background(Color(0xFF56C4CC), CircleShape),
            )
        }
    }
}

// Background/text color pairs for features without a fixed color.
internal val FEATURE_COLOR_PAIRS = listOf(
    Color(0xFFE8F4FF) to Color(0xFF1A6CB5),
    Color(0xFFFFF4E0) to Color(0xFFA05F00),
    Color(0xFFF0E8FF) to Color(0xFF6A1AB5),
    Color(0xFFE4F7EE) to Color(0xFF1A7A4A),
    Color(0xFFFFE0E8) to Color(0xFFB52850),
    Color(0xFFE0F4F2) to Color(0xFF177873),
)

/*
 * Draws the settings screen: a back header, a title and a white rounded card of three switch rows.
 * The screen copies appState.systemSettings into remembered state once. Each row's toggle builds a
 * changed copy and passes it to update, which writes it to that state, to appState and to storage,
 * so the switches, the app state and the saved value stay in step.
 */
package app.auth.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.AppContextHolder
import authkit.AuthWidgets
import com.jalvolix.R
import com.jalvolix.data.model.SystemSettings
import composition.compose

object AuthComposables {
    /** The connection settings the VPN starts with (IPv6, global mode, obfuscation), kept as "SystemSetting". */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showSettingsScreen(onBack: () -> Any?, composer: Composer, changed: Int) = composer.compose {
        val appState = AppContextHolder.getInstance().appState
        // remember keeps its first value across recompositions, so a change to
        // appState.systemSettings made elsewhere does not reach these switches while the screen
        // stays composed.
        val settings = remember { mutableStateOf(appState.systemSettings) }
        fun update(changed: SystemSettings) {
            settings.value = changed
            appState.systemSettings = changed
            appState.storage.save("SystemSetting", SystemSettings.serializer(), changed)
        }
        Column(Modifier.fillMaxSize().background(Color(AuthWidgets.backgroundColor.toULong())).padding(horizontal = 16.dp)) {
            AuthWidgets.backHeader(onBack, currentComposer, 0)
            Text(stringResource(2131952111), color = Color(AuthWidgets.titleColor.toULong()), fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(16.dp))
            Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(Color.White)) {
                val current = settings.value
                // For example, turning IPv6 on while globalMode is true saves current.copy(ipv6 =
                // true). globalMode and obfsMode keep their values and only ipv6 changes.
                SwitchRow(R.string.account_setting_global, current.globalMode) { update(current.copy(globalMode = it)) }
                SwitchRow(R.string.account_setting_ipv6, current.ipv6) { update(current.copy(ipv6 = it)) }
                SwitchRow(R.string.account_setting_obfs, current.obfsMode) { update(current.copy(obfsMode = it)) }
            }
        }
    }

    /**
     * The list is immutable and has exactly one element; add, remove or set on it throws
     * UnsupportedOperationException.
     */
    @JvmStatic
    fun <T> singletonList(element: T): List<T> = java.util.Collections.singletonList(element)

    /**
     * toggleable makes a tap anywhere on the row call onChange with the opposite of checked. The
     * Switch gets a null handler, so it only shows the state.
     */
    @Composable
    private fun SwitchRow(title: Int, checked: Boolean, onChange: (Boolean) -> Unit) =
        Row(
            Modifier.fillMaxWidth().toggleable(checked, onValueChange = onChange).padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight 1f gives the title all the width the Switch leaves, which pushes the Switch
            // to the row's end.
            Text(stringResource(title), Modifier.weight(1f), Color(AuthWidgets.titleColor.toULong()), 15.sp)
            Switch(checked, null)
        }
}

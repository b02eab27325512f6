/*
 * Renders the support page: a back header, a title and a hint, then a white rounded card that
 * lists the signed-in user's id, the device id and the app version, each as a small label above
 * its value. show reads the user state from the app context holder on every composition. The
 * private Field helper draws each label and value pair with the shared AuthWidgets colours.
 */
package app.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.AppContextHolder
import app.util.appVersionName
import authkit.AuthWidgets
import com.jalvolix.R
import composition.compose

/** The support page: the ids and version a support request names. */
object SupportScreen {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun show(onBack: () -> Any?, composer: Composer, changed: Int) = composer.compose {
        val user = AppContextHolder.getInstance().appState.userState
        Column(Modifier.fillMaxSize().background(Color(AuthWidgets.backgroundColor.toULong())).padding(horizontal = 16.dp)) {
            AuthWidgets.backHeader(onBack, currentComposer, 0)
            Text(stringResource(2131952143), color = Color(AuthWidgets.titleColor.toULong()), fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            Text(stringResource(R.string.account_support_hint), color = Color(AuthWidgets.bodyColor.toULong()), fontSize = 13.sp)
            Spacer(Modifier.height(16.dp))
            // clip comes before background so the white fill follows the rounded corners, and the
            // padding after them insets the fields inside the card.
            Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(Color.White).padding(16.dp)) {
                // A missing user id or device id shows as an empty value instead of failing, so
                // the label still appears.
                Field(R.string.account_support_user, user.userId.orEmpty())
                Field(R.string.account_support_device, user.deviceId.orEmpty())
                Field(R.string.account_support_version, appVersionName())
            }
        }
    }

    @Composable
    private fun Field(label: Int, value: String) {
        Text(stringResource(label), color = Color(AuthWidgets.bodyColor.toULong()), fontSize = 12.sp)
        // The bottom padding separates each pair from the next; the last pair's padding adds to
        // the card's own 16 dp.
        Text(value, Modifier.padding(bottom = 10.dp), Color(AuthWidgets.titleColor.toULong()), 15.sp)
    }
}

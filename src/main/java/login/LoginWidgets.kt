/*
 * Gives the login form its look by passing through to AuthWidgets: the colors, input field,
 * primary button and error dialog are the shared account widgets, and only the top bar belongs to
 * this form. The gradient fields hold the theme colors' packed values as Long, read once when the
 * object is first used. Fields are JvmField and functions are JvmStatic, so callers reach them as
 * plain static members.
 */
package login

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.notifications.ThemeColors
import authkit.AuthWidgets
import composition.compose

/** The login form's widgets: the account forms' own, with a close button in place of back. */
object LoginWidgets {
    @JvmField
    val backgroundColor = AuthWidgets.backgroundColor

    @JvmField
    val titleColor = AuthWidgets.titleColor

    @JvmField
    val secondaryTextColor = AuthWidgets.bodyColor

    /**
     * The packed color bits are kept as a signed Long, the same form that titleColor is turned
     * back from with toULong when it is drawn.
     */
    @JvmField
    val gradientStart = ThemeColors.gradientStart.value.toLong()

    @JvmField
    val gradientMiddle = ThemeColors.gradientMiddle.value.toLong()

    @JvmField
    val gradientEnd = ThemeColors.gradientEnd.value.toLong()

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun topBar(onClose: () -> Any?, composer: Composer, changed: Int) = composer.compose {
        // A full-width 56 dp row puts the close icon at its end. The icon has no content
        // description, and the result of onClose is ignored.
        Box(Modifier.fillMaxWidth().height(56.dp), contentAlignment = Alignment.CenterEnd) {
            IconButton({ onClose() }) { Icon(Icons.Filled.Close, null, tint = Color(titleColor.toULong())) }
        }
    }

    @JvmStatic
    fun inputField(
        value: String, onChange: (Any?) -> Any?, placeholder: String, iconRes: Int, isPassword: Boolean, keyboardType: Int,
        enabled: Boolean, trailing: Any?, composer: Composer, changed: Int, default: Int,
    ) = AuthWidgets.inputField(value, onChange, placeholder, iconRes, isPassword, keyboardType, enabled, trailing, composer, changed, default)

    @JvmStatic
    fun primaryButton(label: String, loading: Boolean, secondary: Boolean, onClick: () -> Any?, composer: Composer, changed: Int) =
        AuthWidgets.primaryButton(label, loading, secondary, onClick, composer, changed)

    @JvmStatic
    fun errorDialog(message: String?, onDismiss: () -> Any?, composer: Composer, changed: Int) =
        AuthWidgets.errorDialog(message, onDismiss, composer, changed)
}

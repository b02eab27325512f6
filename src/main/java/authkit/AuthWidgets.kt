/*
 * Provides shared account-form widgets for callers that pass their Composer and flags explicitly;
 * each function wraps its body in composer.compose. Colours are held as Long copies of Compose's
 * packed Color values and are turned back with toULong where they are drawn. The field, the button
 * and the toast take plain lambdas returning Any? and wrap them in the typed callbacks Compose
 * expects.
 */
package authkit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.notifications.ActionButtonContent
import app.notifications.OtpDigitsContent
import app.notifications.ThemeColors
import app.notifications.delayedInvoke
import composition.compose

/**
 * The account forms' shared widgets, called from the decompiled screens with their composer: the back
 * header, a text field with an icon, the gradient submit button and the error toast.
 */
object AuthWidgets {
    /**
     * Color.value is a ULong; toLong reinterprets its 64 bits, so Color(x.toULong()) rebuilds
     * exactly this colour.
     */
    @JvmField
    val backgroundColor: Long = Color(0xFFF3F4F7).value.toLong()

    @JvmField
    val titleColor: Long = ThemeColors.digitText.value.toLong()

    @JvmField
    val bodyColor: Long = Color(0xFF8A8A8E).value.toLong()

    @JvmField
    val accentColor: Long = ThemeColors.accent.value.toLong()

    /**
     * Composes a 56 dp row holding only a back button tinted with titleColor.
     */
    @JvmStatic
    fun backHeader(onBack: () -> Any?, composer: Composer, changed: Int) = composer.compose {
        Row(Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription leaves the back icon without a spoken label.
            IconButton({ onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = Color(titleColor.toULong())) }
        }
    }

    // keyboardType is KeyboardType's value (6 = Email); trailing is a composable lambda or null
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun inputField(
        value: String, onChange: (Any?) -> Any?, placeholder: String, iconRes: Int, isPassword: Boolean, keyboardType: Int,
        enabled: Boolean, trailing: Any?, composer: Composer, changed: Int, default: Int,
    ) = composer.compose {
        // Keyboard choice, traced: keyboardType 6 gives Email even when isPassword is true, so a
        // password field passed 6 is masked but shows the email keyboard; any other value gives
        // Password for password fields and Text otherwise. singleLine keeps the text on one line.
        OutlinedTextField(
            value, { onChange(it) }, Modifier.fillMaxWidth(), enabled,
            placeholder = { Text(placeholder) },
            leadingIcon = { Icon(painterResource(iconRes), null, Modifier.size(20.dp), Color(accentColor.toULong())) },
            trailingIcon = trailing as (@Composable () -> Unit)?,
            visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(
                keyboardType = if (keyboardType == 6) KeyboardType.Email else if (isPassword) KeyboardType.Password else KeyboardType.Text
            ),
            singleLine = true,
            shape = RoundedCornerShape(14.dp),
            colors = OutlinedTextFieldDefaults.colors(unfocusedContainerColor = Color.White, focusedContainerColor = Color.White),
        )
    }

    // The button takes no clicks while loading, when it shows a spinner instead of its label
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun primaryButton(label: String, loading: Boolean, secondary: Boolean, onClick: () -> Any?, composer: Composer, changed: Int) =
        composer.compose {
            // Clipping before clickable keeps the press indication inside the rounded corners.
            Box(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).clickable(enabled = !loading) { onClick() },
                contentAlignment = Alignment.Center,
                content = ActionButtonContent(label, loading) as @Composable BoxScope.() -> Unit,
            )
        }

    // A dark toast at the bottom that dismisses itself after 2.5 s
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun errorDialog(message: String?, onDismiss: () -> Any?, composer: Composer, changed: Int) = composer.compose {
        // With a null message nothing is composed; if the message turns null while shown, the
        // effect leaves composition and its pending dismissal is cancelled.
        if (message != null) {
            // Keyed on message: a different message restarts the delay from zero, while
            // recomposing with the same message keeps the running one.
            LaunchedEffect(message) { delayedInvoke { onDismiss() } }
            // fillMaxSize with BottomCenter places the toast at the bottom of whatever area the
            // caller gives.
            Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter,
                content = OtpDigitsContent(message, 0) as @Composable BoxScope.() -> Unit,
            )
        }
    }
}

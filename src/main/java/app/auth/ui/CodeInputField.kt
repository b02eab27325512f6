/*
 * Draws the code entry as a BasicTextField that shows the value passed in and sends each edit
 * through an InputSanitizer wrapping onChange. Its cells are drawn by OtpDigitsContent, built from
 * the same value. The field changes only when the caller stores what onChange receives and
 * recomposes with it.
 */
package app.auth.ui

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType
import app.notifications.InputSanitizer
import app.notifications.OtpDigitsContent
import composition.compose

/** The six-digit code entry: a text field drawn as six cells, taking digits only. */
object CodeInputField {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun show(value: String, onChange: (Any?) -> Any?, focusRequester: FocusRequester, flags: Int, composer: Composer, changed: Int) =
        composer.compose {
            // NumberPassword brings up the numeric keypad, and focusRequester lets the caller move
            // focus to this field.
            BasicTextField(
                value, InputSanitizer({ onChange(it) }, 1) as (String) -> Unit, Modifier.focusRequester(focusRequester),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                singleLine = true,
                decorationBox = OtpDigitsContent(value, 1) as @Composable (@Composable () -> Unit) -> Unit,
            )
        }
}

/*
 * Composable content for the forgot-password link. invoke casts its composer and draws a text
 * button whose click calls the captured onClick, then returns Unit.
 */
package auth

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import authkit.AuthWidgets
import com.jalvolix.R
import composition.compose

/** The password field's trailing link to the password reset. */
class ActionContent(private val onClick: () -> Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as Composer).compose {
            TextButton({ onClick() }) {
                // toULong restores the packed colour bits that AuthWidgets stored as a Long.
                Text(stringResource(R.string.account_forgot_password), color = Color(AuthWidgets.accentColor.toULong()), fontSize = 13.sp)
            }
        }
        return Unit
    }
}

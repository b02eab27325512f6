/*
 * Calls the login screen again with the same four callbacks whenever Compose restarts this group.
 */
package login

import androidx.compose.runtime.Composer
import app.ui.main.AppScreens

/** The login screen's restart block: recomposition calls it again with its four actions. */
class LoginScreenRestart(
    private val onLoginSuccess: () -> Any?,
    private val onSignUp: () -> Any?,
    private val onForgotPassword: () -> Any?,
    private val onClose: () -> Any?,
    private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // The changed flags get their lowest bit set before they pass through V.d_2.U, and the
        // force argument is not used.
        AppScreens.LoginScreen(onLoginSuccess, onSignUp, onForgotPassword, onClose, composer as Composer, V.d_2.U(changed or 1))
        return Unit
    }
}

/*
 * Runs when sign-in is pressed. It validates the email and password held in their Compose states,
 * and it either writes an error message to the error state or sets loading and launches a LoginJob
 * in the given scope.
 */
package login

import androidx.compose.runtime.MutableState
import app.notifications.LoginJob
import app.util.EmailValidator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The sign-in button: checks the email and the password, then signs in; the first failing check shows its message. */
class LoginAction(
    private val emptyEmailMessage: String,
    private val invalidEmailMessage: String,
    private val emptyPasswordMessage: String,
    private val scope: CoroutineScope,
    private val email: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val password: MutableState<Any?>,
    private val loading: MutableState<Any?>,
    private val onLoginSuccess: () -> Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        val address = email.value as String
        // The checks run in order and stop at the first failure, so an empty email shows only the
        // empty-email message even when the password is empty too.
        when {
            address.isEmpty() -> error.value = emptyEmailMessage
            !EmailValidator.isValid(address) -> error.value = invalidEmailMessage
            (password.value as String).isEmpty() -> error.value = emptyPasswordMessage
            else -> {
                loading.value = true
                scope.launch { LoginJob(email, password, loading, onLoginSuccess, error)(this) }
            }
        }
        return Unit
    }
}

/*
 * Validates a new password and, if it passes, submits the reset. invoke checks the password and
 * its confirmation against four rules and either writes the first failing rule's message to error
 * or sets loading and launches the reset on the given scope. The coroutine sends the email, code
 * and password to the auth manager, then clears loading and either runs onReset or stores the
 * failure message. invoke returns at once, so the outcome reaches the screen only through the
 * shared states and the callback.
 */
package app.notifications

import androidx.compose.runtime.MutableState
import app.core.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResetPasswordAction(
    private val emptyPasswordMessage: String,
    private val passwordLengthMessage: String,
    private val emptyConfirmationMessage: String,
    private val mismatchMessage: String,
    private val scope: CoroutineScope,
    private val password: MutableState<String>,
    private val error: MutableState<String?>,
    private val confirmation: MutableState<String>,
    private val loading: MutableState<Boolean>,
    private val email: String,
    private val code: String,
    private val onReset: () -> Unit
) : () -> Any {
    /**
     * Rules are checked in order and only the first failing one sets the error; the reset request
     * starts only when all pass.
     */
    override fun invoke(): Any {
        when {
            password.value.length == 0 -> error.value = emptyPasswordMessage
            // The length must be 6 to 20 inclusive, so 5 or 21 characters fails.
            password.value.length < 6 || password.value.length > 20 -> error.value = passwordLengthMessage
            confirmation.value.length == 0 -> error.value = emptyConfirmationMessage
            // The comparison is exact, so "abc123" and "abc123 " differ. This branch runs only
            // after the password has passed its length check.
            password.value != confirmation.value -> error.value = mismatchMessage
            else -> {
                loading.value = true
                scope.launch {
                    val result = AppContextHolder.get().getCoreService().getAuthManager().resetPassword(
                            email, code, password.value
                        )
                    // Loading is cleared once the call returns, before success or failure is
                    // handled.
                    loading.value = false
                    // On failure the error takes the throwable's message, which may be null.
                    result.onSuccess { onReset() }.onFailure { error.value = it.message }
                }
            }
        }
        return Unit
    }
}

/*
 * Launches the resend in the given scope and returns Unit at once, so the click handler never
 * waits for the resend to finish.
 */
package authkit

import androidx.compose.runtime.MutableState
import app.notifications.resendCode
import app.notifications.resendCountdown
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The resend link: sends the code again and restarts the 60 s wait. kind 0 resends a "register" code,
 * kind 1 a "reset_password" one.
 */
@Suppress("UNCHECKED_CAST")
class ResendCodeAction(
    private val scope: CoroutineScope,
    private val fallbackMessage: String,
    private val email: String,
    private val seconds: MutableState<Any?>,
    private val canResend: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        scope.launch {
            // These casts are unchecked: seconds must hold an Int and canResend a Boolean, or
            // reads inside the resend fail.
            val remaining = seconds as MutableState<Int>
            val enabled = canResend as MutableState<Boolean>
            // Only kind 0 takes the register path; any other value, such as 1 or 5, calls
            // resendCode.
            if (kind == 0) {
                resendCountdown(fallbackMessage, email, remaining, enabled, error as MutableState<String>)
            } else {
                resendCode(fallbackMessage, email, remaining, enabled, error as MutableState<String?>)
            }
        }
        return Unit
    }
}

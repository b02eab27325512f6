/*
 * Validates a registration form held in shared Compose state and, once every check passes,
 * requests a verification code for the email before handing the email and password to onValid.
 * invoke runs its checks in a fixed order and shows only the first failure in errorField.
 * submittingFlag is raised before the request coroutine starts and cleared in its finally block.
 */
package app.notifications

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.util.EmailValidator
import com.jalvolix.App
import com.jalvolix.data.api.model.request.VerificationCodeSendRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RegisterFormValidator(
    private val emptyEmailMessage: String,
    private val invalidEmailMessage: String,
    private val emptyPasswordMessage: String,
    private val passwordLengthMessage: String,
    private val emptyConfirmMessage: String,
    private val mismatchMessage: String,
    private val scope: CoroutineScope,
    private val emailField: MutableState<String>,
    private val errorField: MutableState<String>,
    private val passwordField: MutableState<String>,
    private val confirmField: State<String>,
    private val submittingFlag: MutableState<Boolean>,
    private val onValid: (String, String) -> Unit,
    private val sendFailedMessage: String,
    private val errorMessage: String
) : () -> Unit {
    override fun invoke() {
        if (emailField.value.isEmpty()) {
            errorField.value = emptyEmailMessage
            return
        }
        if (!EmailValidator.isValid(emailField.value)) {
            errorField.value = invalidEmailMessage
            return
        }
        if (passwordField.value.isEmpty()) {
            errorField.value = emptyPasswordMessage
            return
        }
        // Length must be 6 to 20 inclusive: 5 or 21 characters fail, while 6 and 20 pass.
        if (passwordField.value.length < 6 || passwordField.value.length > 20) {
            errorField.value = passwordLengthMessage
            return
        }
        if (confirmField.value.isEmpty()) {
            errorField.value = emptyConfirmMessage
            return
        }
        // Mismatch is checked only after both fields are non-empty, so an empty confirmation
        // reports emptyConfirmMessage instead.
        if (passwordField.value != confirmField.value) {
            errorField.value = mismatchMessage
            return
        }

        // 发送验证码
        submittingFlag.value = true
        scope.launch {
            try {
                // The fields are read again inside the coroutine, so the code goes to the email
                // text current at launch, and onValid receives the field values as they are after
                // the response arrives.
                val response = App.getInstance().coreService.webServerPool().requestWithFallback(
                    10000L, { it.sendVerificationCode(VerificationCodeSendRequest(emailField.value, "register")) }
                )
                if (response != null && response.isSuccess) {
                    onValid(emailField.value, passwordField.value)
                } else {
                    // Falls back to sendFailedMessage when the response is null or has no message.
                    errorField.value = response?.message ?: sendFailedMessage
                }
            } catch (e: Exception) {
                errorField.value = e.message ?: errorMessage
            } finally {
                // Runs on success, failure and exception alike, so the flag is lowered however the
                // request ends.
                submittingFlag.value = false
            }
        }
    }
}

/*
 * Sends the reset-code check through the server pool with a 10000 ms timeout. The code state is
 * read once for the request and again for the callback, and every outcome ends with loading
 * cleared.
 */
package app.notifications

import androidx.compose.runtime.MutableState
import app.core.AppContextHolder
import com.jalvolix.data.api.model.request.VerificationCodeCheckRequest

/**
 * Checks the e-mailed reset code (POST /v1/verification-codes/verify) before the new password is asked for; on
 * success the screen moves on with the email and the code.
 */
suspend fun verifyResetCode(
    onValidated: (String, String) -> Unit,
    email: String,
    fallbackMessage: String,
    code: MutableState<String>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>
) {
    try {
        val response = AppContextHolder.get().getCoreService().getWebServerPool()
            .requestWithFallback(10000L) { it.verifyVerificationCode(VerificationCodeCheckRequest(email, code.value)) }
        if (response != null && response.isSuccess) {
            onValidated(email, code.value)
        } else {
            // An error shows the server's message, or the exception's message below, when there is
            // one, and fallbackMessage otherwise; a null response always shows fallbackMessage.
            error.value = response?.message ?: fallbackMessage
        }
    } catch (e: Exception) {
        error.value = e.message ?: fallbackMessage
    } finally {
        loading.value = false
    }
}

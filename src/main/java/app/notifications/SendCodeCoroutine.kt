/*
 * Sends a reset code for the current email value. On success it passes that email to onCodeSent. A
 * null or failed response stores its message or the fallback, and an exception stores its message.
 * The finally block clears loading on every path.
 */
package app.notifications

import androidx.compose.runtime.MutableState
import app.core.AppContextHolder

suspend fun sendCode(
    onCodeSent: (String) -> Unit,
    fallbackMessage: String,
    email: MutableState<String>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>
) {
    try {
        val response = AppContextHolder.get().getCoreService().getWebServerPool()
            .requestWithFallback(10000L) { sendResetCode(it, email) }
        if (response != null && response.isSuccess) {
            onCodeSent.invoke(email.value)
        } else {
            error.value = response?.message ?: fallbackMessage
        }
    } catch (e: Exception) {
        error.value = e.message
    } finally {
        loading.value = false
    }
}

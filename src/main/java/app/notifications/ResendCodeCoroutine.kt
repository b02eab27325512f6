/*
 * Requests a new reset code through requestWithFallback(10000L). A null or failed response stores
 * its message, or the fallback, and returns without starting the timer. On success it blocks
 * resending, counts down from 60 once per second, then allows resending again.
 */
package app.notifications

import androidx.compose.runtime.MutableState
import app.core.AppContextHolder
import kotlinx.coroutines.delay

suspend fun resendCode(
    fallbackMessage: String,
    email: String,
    seconds: MutableState<Int>,
    canResend: MutableState<Boolean>,
    error: MutableState<String?>
) {
    val response = AppContextHolder.get().getCoreService().getWebServerPool()
        .requestWithFallback(10000L) { sendPasswordResetCode(it, email) }
    if (response == null || !response.isSuccess) {
        error.value = response?.message ?: fallbackMessage
        return
    }
    seconds.value = 60
    canResend.value = false
    while (seconds.value > 0) {
        delay(1000L)
        seconds.value = seconds.value - 1
    }

    canResend.value = true
}

/*
 * Resends the registration verification code and, only on a successful response, restarts a
 * 60-second countdown during which canResend is false, lowering remaining by one each second.
 */
package app.notifications

import androidx.compose.runtime.MutableState
import com.jalvolix.App
import com.jalvolix.data.api.model.request.VerificationCodeSendRequest
import kotlinx.coroutines.delay

suspend fun resendCountdown(
    fallbackMessage: String,
    email: String,
    remaining: MutableState<Int>,
    canResend: MutableState<Boolean>,
    errorField: MutableState<String>
) {
    // 重新发送验证码
    val response = App.getInstance().coreService.webServerPool().requestWithFallback(
        10000L, { it.sendVerificationCode(VerificationCodeSendRequest(email, "register")) }
    )
    // On failure, remaining and canResend are left as they were.
    if (response == null || !response.isSuccess) {
        errorField.value = response?.message ?: fallbackMessage
        return
    }
    remaining.value = 60
    canResend.value = false
    while (remaining.value > 0) {
        delay(1000)
        remaining.value = remaining.value - 1
    }
    canResend.value = true
}

/*
 * Makes the same request as sendPasswordResetCode, but reads the email from state when the call
 * runs.
 */
package app.notifications

import androidx.compose.runtime.MutableState
import app.api.WebServerApi
import com.jalvolix.data.api.model.request.VerificationCodeSendRequest

suspend fun sendResetCode(api: WebServerApi, email: MutableState<String>) =
        api.sendVerificationCode(VerificationCodeSendRequest(email.value, "reset_password"))

/*
 * Sends a verification-code request for email with purpose "reset_password" and returns the API's
 * result.
 */
package app.notifications

import app.api.WebServerApi
import com.jalvolix.data.api.model.request.VerificationCodeSendRequest

suspend fun sendPasswordResetCode(api: WebServerApi, email: String) =
        api.sendVerificationCode(VerificationCodeSendRequest(email, "reset_password"))

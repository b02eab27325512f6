/*
 * Resets a password through WebServerApi.resetPassword with a ResetPasswordRequest, and returns
 * the body in a Response built by Response.success, so its status is 200.
 */
package app.auth

import app.api.WebServerApi
import com.jalvolix.data.api.model.request.ResetPasswordRequest
import com.jalvolix.data.api.model.ApiResponse
import retrofit2.Response

internal suspend fun WebServerApi.resetPasswordWithToken(
    email: String,
    newPassword: String,
    token: String
): Response<ApiResponse<Unit>?> {
    // The token argument goes out as the validation code, alongside the email and new password.
    val request = ResetPasswordRequest(
        email = email,
        password = newPassword,
        validationCode = token
    )
    return Response.success(resetPassword(request))
}

/*
 * Logs in by sending this device's ANDROID_ID, the email and the password in a LoginRequest
 * through WebServerApi.login, and wraps the body in Response.success, which reports HTTP 200.
 */
package app.auth

import android.provider.Settings
import app.api.WebServerApi
import app.core.AppContextHolder
import com.jalvolix.data.api.model.request.LoginRequest
import com.jalvolix.data.api.model.response.LoginResponse
import retrofit2.Response

internal suspend fun WebServerApi.loginWithCredentials(
    email: String,
    password: String
): Response<LoginResponse> {
    // ANDROID_ID can be null, so an empty device id is sent rather than failing the login.
    val deviceId = Settings.Secure.getString(
        AppContextHolder.get().getContentResolver(),
        Settings.Secure.ANDROID_ID
    ) ?: ""
    return Response.success(login(LoginRequest(deviceId, email, password)))
}

/*
 * Logs the session out by sending its user id and this device's ANDROID_ID through
 * WebServerApi.logout, and wraps the body in a successful Retrofit Response.
 */
package app.auth

import android.provider.Settings
import app.api.WebServerApi
import app.core.AppContextHolder
import com.jalvolix.data.api.model.request.LogoutRequest
import com.jalvolix.data.api.model.ApiResponse
import retrofit2.Response

internal suspend fun WebServerApi.logoutSession(session: AuthManager): Response<ApiResponse<Unit>?> {
    // A missing user id is sent as an empty string; the logout request still goes out.
    val userId = session.userState.userId ?: ""
    // A null ANDROID_ID likewise becomes an empty device id.
    val deviceId = Settings.Secure.getString(
        AppContextHolder.get().getContentResolver(),
        Settings.Secure.ANDROID_ID
    ) ?: ""
    return Response.success(logout(userId, LogoutRequest(deviceId)))
}

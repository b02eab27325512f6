package app.auth

import android.provider.Settings
import app.api.WebServerApi
import app.core.AppContextHolder
import com.jalvolix.data.api.model.request.LogoutRequest
import com.jalvolix.data.api.model.response.LoginResponse
import retrofit2.Response

internal suspend fun WebServerApi.logoutSession(session: AuthManager): Response<LoginResponse> {
    // A missing session token is sent as an empty string; the logout request still goes out.
    val token = session.userState.sessionToken ?: ""
    val deviceId = Settings.Secure.getString(
        AppContextHolder.get().getContentResolver(),
        Settings.Secure.ANDROID_ID
    ) ?: ""
    return logout(token, LogoutRequest(deviceId))
}

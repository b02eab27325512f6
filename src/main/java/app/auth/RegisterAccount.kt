/*
 * Registers an account by sending the email, password, validation code and this device's
 * ANDROID_ID through WebServerApi.register.
 */
package app.auth

import android.provider.Settings
import app.api.WebServerApi
import app.core.AppContextHolder
import com.jalvolix.data.api.model.request.RegisterRequest
import com.jalvolix.data.api.model.response.RegisterResponse
import retrofit2.Response

internal suspend fun WebServerApi.registerAccount(
    email: String,
    password: String,
    validationCode: String
): Response<RegisterResponse> {
    // As in login, a null ANDROID_ID becomes an empty device id.
    val deviceId = Settings.Secure.getString(
        AppContextHolder.get().getContentResolver(),
        Settings.Secure.ANDROID_ID
    ) ?: ""
    // Named arguments keep each value on the right field whatever the constructor order.
    val request = RegisterRequest(
        email = email,
        password = password,
        deviceId = deviceId,
        validationCode = validationCode
    )
    // Response.success wraps whatever register returns in a response with HTTP 200, so
    // isSuccessful is true for every body returned here.
    return Response.success(register(request))
}

/*
 * Builds a device registration request from the Android ID, a device name, and the app's version
 * name and code. It then sends that request through the given API and returns the raw response.
 */
package app.state

import app.api.WebServerApi
import com.jalvolix.data.api.model.ApiResponse
import com.jalvolix.data.api.model.response.DeviceDetailResponse
import com.jalvolix.data.api.model.request.DeviceRegisterRequest
import android.provider.Settings
import app.core.ServiceProvider
import app.util.appVersionName
import app.util.buildVersionCode
import com.jalvolix.App

suspend fun registerDevice(api: WebServerApi): ApiResponse<DeviceDetailResponse>? {
    val ctx = App.getInstance()
    // A missing Android ID is sent as an empty string, so the request is still built.
    val androidId = Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    val deviceName = ServiceProvider(4)() as String
    val versionName = appVersionName()
    val versionCode = buildVersionCode()
    // Arguments are positional and follow the constructor order: id, name, then the version by name.
    val request = DeviceRegisterRequest(
        androidId,
        deviceName,
        appVersion = versionName,
        buildNumber = versionCode
    )
    return api.registerDevice(request)
}

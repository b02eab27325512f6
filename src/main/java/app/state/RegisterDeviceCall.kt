/*
 * Collects the Android ID, a device name, and the version name and code into one registration
 * request. It sends the request through the given API and returns whatever that call returns,
 * including null.
 */
package app.state

import android.provider.Settings
import app.api.WebServerApi
import com.jalvolix.App
import com.jalvolix.data.api.model.ApiResponse
import com.jalvolix.data.api.model.response.DeviceDetailResponse
import com.jalvolix.data.api.model.request.DeviceRegisterRequest
import app.core.ServiceProvider
import app.util.appVersionName
import app.util.buildVersionCode

suspend fun registerDeviceCall(api: WebServerApi): ApiResponse<DeviceDetailResponse>? {
    val ctx = App.getInstance()
    val androidId = Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    // The value from ServiceProvider(4) must be a String, or this cast throws a
    // ClassCastException.
    val deviceName = ServiceProvider(4)() as String
    val versionName = appVersionName()
    val versionCode = buildVersionCode()

    // Positional arguments follow the constructor order: id, name, then the version by name.
    val request = DeviceRegisterRequest(
        androidId,
        deviceName,
        appVersion = versionName,
        buildNumber = versionCode
    )

    return api.registerDevice(request)
}

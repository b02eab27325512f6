package app.state

import android.provider.Settings
import app.api.WebServerApi
import com.jalvolix.App
import com.jalvolix.data.api.model.ApiResponse
import com.jalvolix.data.api.model.request.DeviceRegisterRequest
import app.auth.ui.PoolCompanion

suspend fun registerDeviceCall(api: WebServerApi): ApiResponse {
    val ctx = App.getInstance()
    // ANDROID_ID can be null; it is then sent as an empty string instead of failing the request.
    val androidId = Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    val snifferGuid = PoolCompanion.getSnifferGuid()
    val versionName = PoolCompanion.getVersionName()
    val versionCode = PoolCompanion.getVersionCode()

    // Positional arguments must follow the constructor order: code, id, guid, name.
    val request = DeviceRegisterRequest(
        versionCode,
        androidId,
        snifferGuid,
        versionName
    )

    return api.registerDevice(request)
}

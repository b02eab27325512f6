package app.state

import app.api.WebServerApi
import com.jalvolix.data.api.model.ApiResponse
import com.jalvolix.data.api.model.request.DeviceRegisterRequest
import android.provider.Settings
import app.auth.ui.PoolCompanion
import com.jalvolix.App

suspend fun registerDevice(api: WebServerApi): ApiResponse {
    val ctx = App.getInstance()
    // A null ANDROID_ID is replaced by an empty string, so registration still proceeds.
    val androidId = Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    val snifferGuid = PoolCompanion.getSnifferGuid()
    val versionName = PoolCompanion.getVersionName()
    val versionCode = PoolCompanion.getVersionCode()
    // Arguments are positional and must match the constructor order: code, id, guid, name.
    val request = DeviceRegisterRequest(
        versionCode,
        androidId,
        snifferGuid,
        versionName
    )
    return api.registerDevice(request)
}

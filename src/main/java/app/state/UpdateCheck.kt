package app.state

import app.api.WebServerApi
import com.jalvolix.data.api.model.ApiResponse
import com.jalvolix.data.api.model.response.VersionCheckResponse
import app.util.appVersionName
import app.util.buildVersionCode

suspend fun checkUpdate(api: WebServerApi): ApiResponse<VersionCheckResponse>? {
    val versionName = appVersionName()
    val versionCode = buildVersionCode()

    // Platform and language are fixed here; only the version name and code vary, read from
    // app.util.
    return api.checkVersion(
            platform = "android",
            version = versionName,
            build = versionCode,
            lang = "EN"
        )
}

package app.state

import app.api.WebServerApi
import com.jalvolix.App
import com.jalvolix.data.api.model.ApiResponse
import app.auth.ui.PoolCompanion

suspend fun checkUpdate(api: WebServerApi): ApiResponse {
    val ctx = App.getInstance()
    // Touch the lazy downloader so it is created before the check
    ctx.updateDownloader
    val versionName = PoolCompanion.getVersionName()
    val latestVersionCode = PoolCompanion.getVersionCode()

    // Platform and language are fixed here; only the version name and code vary, read from
    // PoolCompanion.
    return api.checkVersion(
            platform = "android",
            versionNameLatest = versionName,
            versionCodeLatest = latestVersionCode,
            versionNameLatestLang = "EN"
        )
}

package app.ui.locations

import android.util.Log
import app.crypto.AesGcmCipher
import app.update.UpgradeInfo
import app.ui.AppConfig
import com.jalvolix.App
import kotlinx.serialization.builtins.serializer

/**
 * upgradePrompt: offers an upgrade unless the user chose "not now" or the app is up to date.
 */
internal suspend fun ConnectViewModel.upgradePromptCoroutine(
) {
    val secureStorage = App.instance.secureStorage

    var notNowVal: Boolean? = null
    try {
        val expires = secureStorage.prefs.getLong("upgradeNotNow_expires", -1L)
        // An expiry of zero or below never expires. Past the expiry, the choice is deleted and the
        // prompt may show again.
        if (expires > 0L && System.currentTimeMillis() > expires) {
            secureStorage.remove("upgradeNotNow")
            notNowVal = null
        } else {
            val json = secureStorage.prefs.getString("upgradeNotNow", null)
            notNowVal = if (json != null) {
                val decrypted = AesGcmCipher.decrypt(json)
                secureStorage.codec.decode(decrypted, Boolean.serializer())
            } else {
                null
            }
        }
    } catch (e: Exception) {
        // A failed load leaves the prompt unsuppressed.
        Log.e("SecureStorage", "Load error for key=upgradeNotNow", e)
        notNowVal = null
    }

    if (notNowVal == true) return

    // A null response shows nothing.
    val response = appState().checkPostUpgrade()

    if (response != null && !response.upToDate) {
        // A latestVersion of "2.1" with no build gives "2.1-". A missing URL falls back to the
        // configured download URL.
        val info = UpgradeInfo(
            version = "${response.latestVersion ?: ""}-${response.latestBuild ?: ""}",
            changelog = response.releaseNotes ?: "",
            required = response.updateRequired,
            updateUrl = response.downloadUrl ?: AppConfig.apkDownloadUrl
        )
        updateFlow.value = info
    }
}

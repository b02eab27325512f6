/*
 * Turns the chosen node and the system settings into a tunnel config and applies it: the config
 * JSON is built with paths to two geo data files in the app's files directory, saved through the
 * connection manager, and then the service is restarted.
 */
package app.vpn

import android.util.Log
import app.config.PainterResources
import app.data.ConfigRepository
import com.jalvolix.data.model.SystemSettings

internal class VpnConfigLoader(
    private val node: ConfigRepository,
    private val settings: SystemSettings,
    private val manager: VpnConnectionManager,
) {

    /**
     * Any exception from building, saving or restarting is logged and returned as a failure, never
     * thrown.
     */
    suspend fun load(): Result<Unit> = try {
        // Both geo file paths point into the app's files directory and go into the built config.
        val ipPath = "${manager.app.filesDir.absolutePath}/geoip-v1.dat"
        val sitePath = "${manager.app.filesDir.absolutePath}/geosite-v1.dat"

        val configJson = PainterResources.buildConfig(node, settings, ipPath, sitePath)
        // Saving comes before the restart; if saving throws, the service is not restarted.
        manager.saveConfig(configJson)
        manager.restartService()
        Result.success(Unit)
    } catch (e: Exception) {
        Log.e("VpnConnection", "connect error", e)
        Result.failure(e)
    }
}

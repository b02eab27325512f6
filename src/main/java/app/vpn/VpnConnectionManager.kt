/*
 * Drives a VPN background service. It binds to the service on creation and mirrors status
 * callbacks into a state flow. It stores a config under one fixed profile and selects it. It
 * starts or stops the service and hands connecting to VpnConfigLoader, with the blocking work
 * moved onto the IO dispatcher.
 */
package app.vpn

import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import app.core.AppContextHolder
import app.data.ConfigRepository
import com.jalvolix.App
import com.jalvolix.data.model.SystemSettings
import io.nekohasekai.sfa.Application
import io.nekohasekai.sfa.bg.BoxService
import io.nekohasekai.sfa.bg.ServiceConnection
import io.nekohasekai.sfa.constant.Alert
import io.nekohasekai.sfa.constant.Status
import io.nekohasekai.sfa.database.Profile
import io.nekohasekai.sfa.database.ProfileManager
import io.nekohasekai.sfa.database.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class VpnConnectionManager(val app: App) : ServiceConnection.Callback {

    companion object {
        private const val TAG = "VpnConnection"
    }

    val serviceConnection = ServiceConnection(app, this)

    private val statusFlow = MutableStateFlow(Status.Stopped)
    val statusState = statusFlow.asStateFlow()

    // Bound from the start, so the status of a service that is already running is seen too.
    init {
        serviceConnection.connect()
    }

    suspend fun saveConfig(config: String) {
        // Always uses profile id 1, so repeated saves overwrite one profile rather than adding
        // more.
        val profile = Profile(name = "Default").apply {
            id = 1
            userOrder = 0
        }
        if (ProfileManager.get(profile.id) != null) {
            ProfileManager.update(profile)
        } else {
            ProfileManager.create(profile)
        }
        // The raw config is kept in settings, and id 1 is marked as the selected profile.
        Settings.jsonConfig = config
        Settings.selectedProfile = profile.id
    }

    suspend fun restartService() {
        // When settings call for a rebuilt service mode, the connection is re-bound first; then
        // the service class is started as a foreground service.
        if (Settings.rebuildServiceMode()) {
            serviceConnection.reconnect()
        }
        val intent = Intent(Application.application, Settings.serviceClass())
        ContextCompat.startForegroundService(AppContextHolder.getApp(), intent)
    }

    suspend fun connect(node: ConfigRepository, settings: SystemSettings): Result<Unit> {
        return withContext(Dispatchers.IO) {
            // Runs the loader on IO and returns its Result unchanged.
            VpnConfigLoader(node, settings, this@VpnConnectionManager).load()
        }
    }

    suspend fun resetConnection(): Result<Unit> {
        return withContext(Dispatchers.IO) {
            // Any exception from stopping is captured in the Result instead of thrown.
            runCatching { BoxService.stop() }
        }
    }

    override fun onServiceStatusChanged(status: Status) {
        Log.d(TAG, "onServiceStatusChanged: $status")
        // Each status from the service becomes the current value of statusState.
        statusFlow.value = status
    }

    override fun onServiceAlert(alert: Alert, message: String?) {
        Log.w(TAG, "onServiceAlert: type=$alert message=$message")
    }

    override fun onServiceWriteLog(message: String?) {}
    override fun onServiceResetLogs(messages: MutableList<String>) {}
}

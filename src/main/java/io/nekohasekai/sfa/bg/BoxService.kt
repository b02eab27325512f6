/*
 * Wraps a libbox core for a host Service. onStartCommand moves the binder's status from Stopped to
 * Starting, goes foreground, and then builds and starts the core on an IO coroutine. The public
 * stopService, also reached from the close broadcast and from any start failure, tears everything
 * down in a fixed order and ends at Stopped. The binder's status is the state both paths check, so
 * a start while not Stopped and a stop while Stopped do nothing.
 */
package io.nekohasekai.sfa.bg

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import com.jalvolix.R
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.libbox.PlatformInterface
import io.nekohasekai.sfa.Application
import io.nekohasekai.sfa.constant.Alert
import io.nekohasekai.sfa.constant.Status
import io.nekohasekai.sfa.database.ProfileManager
import io.nekohasekai.sfa.database.Settings
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Runs the core for the service that hosts it (VPNService or ProxyService): starts it in the
 * foreground with the saved config of the selected profile, stops it on [stop], and reports every
 * step to the bound clients.
 */
class BoxService(
    private val service: Service,
    private val platformInterface: PlatformInterface,
    // Closes what the host opened for the core (the tun), once the core is closed.
    private val onClosed: () -> Unit = {},
) {

    companion object {
        private const val ACTION_SERVICE_CLOSE = "io.nekohasekai.sfa.SERVICE_CLOSE"
        private const val CHANNEL_ID = "service"

        /** Asks the running service, whichever it is, to stop. */
        fun stop() {
            val app = Application.application
            // setPackage limits delivery to this app, and the receiver, registered as not
            // exported, only accepts broadcasts from this app anyway.
            app.sendBroadcast(Intent(ACTION_SERVICE_CLOSE).setPackage(app.packageName))
        }
    }

    private val binder = ServiceBinder()
    private var box: io.nekohasekai.libbox.BoxService? = null
    // Tracks registration so the receiver is registered once per run and unregistered exactly once
    // in stopService.
    private var receiverRegistered = false
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = stopService()
    }

    fun onBind(): IBinder = binder

    fun writeLog(message: String) = binder.writeLog(message)

    @OptIn(DelicateCoroutinesApi::class)
    fun onStartCommand(): Int {
        // A start command while Starting, Started or Stopping is ignored; only a Stopped service
        // begins a run.
        if (binder.status != Status.Stopped) return Service.START_NOT_STICKY
        binder.status = Status.Starting
        binder.resetLogs()
        if (!receiverRegistered) {
            ContextCompat.registerReceiver(service, receiver, IntentFilter(ACTION_SERVICE_CLOSE), ContextCompat.RECEIVER_NOT_EXPORTED)
            receiverRegistered = true
        }
        // Going foreground happens at once on the calling thread, before the slower core setup
        // runs on the coroutine.
        ServiceCompat.startForeground(service, 1, notification(), 0)
        GlobalScope.launch(Dispatchers.IO) { startService() }
        return Service.START_NOT_STICKY
    }

    private suspend fun startService() {
        val content = Settings.jsonConfig
        // A missing selected profile or a blank saved config ends the run with EmptyConfiguration
        // before any core exists.
        if (ProfileManager.get(Settings.selectedProfile) == null || content.isBlank()) {
            return stopAndAlert(Alert.EmptyConfiguration, null)
        }
        val newBox = try {
            Libbox.newService(content, platformInterface)
        } catch (e: Exception) {
            return stopAndAlert(Alert.CreateService, e.message)
        }
        // box is set before start so that stopService closes a core whose start threw.
        box = newBox
        try {
            newBox.start()
        } catch (e: Exception) {
            return stopAndAlert(Alert.StartService, e.message)
        }
        binder.status = Status.Started
    }

    private fun stopAndAlert(type: Alert, message: String?) {
        binder.alert(type, message)
        stopService()
    }

    // Synchronized because the close receiver on the main thread and a failing start on the IO
    // coroutine can both call it.
    @Synchronized
    fun stopService() {
        if (binder.status == Status.Stopped) return
        binder.status = Status.Stopping
        if (receiverRegistered) {
            service.unregisterReceiver(receiver)
            receiverRegistered = false
        }
        // Errors from closing the core are swallowed so the rest of the teardown still runs.
        runCatching { box?.close() }
        box = null
        onClosed()
        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
        // Status becomes Stopped only after all teardown, so a start command arriving meanwhile is
        // still refused.
        binder.status = Status.Stopped
        service.stopSelf()
    }

    private fun notification(): Notification {
        // Notification channels exist from Android 8.0 (API 26) on; creating the same channel
        // again on each start does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, service.getString(R.string.vpn_service_channel), NotificationManager.IMPORTANCE_LOW)
            service.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
        }
        return NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_lock_lock)
            .setContentTitle(service.getString(R.string.app_name))
            .setContentText(service.getString(R.string.vpn_service_running))
            .setOngoing(true)
            .build()
    }
}

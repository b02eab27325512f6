package io.nekohasekai.sfa.bg

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.IBinder
import io.nekohasekai.sfa.constant.Alert
import io.nekohasekai.sfa.constant.Status
import io.nekohasekai.sfa.database.Settings

/** Binds the service of the current mode and feeds its status, alerts and log to [callback]. */
class ServiceConnection(
    private val context: Context,
    private val callback: Callback,
) : android.content.ServiceConnection {

    interface Callback {
        fun onServiceStatusChanged(status: Status)
        fun onServiceAlert(alert: Alert, message: String?)
        fun onServiceWriteLog(message: String?)
        fun onServiceResetLogs(messages: MutableList<String>)
    }

    private var bound = false
    private var binder: ServiceBinder? = null

    fun connect() {
        bound = context.bindService(Intent(context, Settings.serviceClass()), this, Context.BIND_AUTO_CREATE)
    }

    fun disconnect() {
        binder?.unregisterCallback(callback)
        binder = null
        if (bound) context.unbindService(this)
        bound = false
    }

    /** Rebinds, so a changed service mode is followed to its service class. */
    fun reconnect() {
        disconnect()
        connect()
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        binder = (service as? ServiceBinder)?.also { it.registerCallback(callback) }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        binder = null
        callback.onServiceStatusChanged(Status.Stopped)
    }
}

package io.nekohasekai.sfa.bg

import android.os.Binder
import io.nekohasekai.sfa.constant.Alert
import io.nekohasekai.sfa.constant.Status
import java.util.concurrent.CopyOnWriteArrayList

/** In-process binder of the running service: hands its status, alerts and log to the bound callbacks. */
class ServiceBinder : Binder() {
    private val callbacks = CopyOnWriteArrayList<ServiceConnection.Callback>()
    private val logs = CopyOnWriteArrayList<String>()

    @Volatile
    var status = Status.Stopped
        set(value) {
            field = value
            callbacks.forEach { it.onServiceStatusChanged(value) }
        }

    fun registerCallback(callback: ServiceConnection.Callback) {
        callbacks += callback
        callback.onServiceResetLogs(ArrayList(logs))
        callback.onServiceStatusChanged(status)
    }

    fun unregisterCallback(callback: ServiceConnection.Callback) {
        callbacks -= callback
    }

    fun alert(type: Alert, message: String?) = callbacks.forEach { it.onServiceAlert(type, message) }

    fun writeLog(message: String) {
        logs += message
        callbacks.forEach { it.onServiceWriteLog(message) }
    }

    fun resetLogs() = logs.clear()
}

/*
 * Refreshes device info through the device repository only for non-anonymous sessions, and logs
 * and swallows any Exception.
 */
package app.state

import android.util.Log

suspend fun AppState.refreshDeviceInfo(anonymous: Boolean) {
    if (anonymous) return
    try {
        getDeviceRepository().refreshDeviceInfo()
    } catch (e: Exception) {
        Log.e("AppState", "refreshDeviceInfo error (non-fatal)", e)
    }
}

/*
 * A process-wide relay: the Activity sets onBeforeRequest to start the dialog and reports the
 * user's answer through onResult, which the connect flow reads from permissionResult.
 */
package app.vpn

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Hands the VPN-consent request from the connect flow to the Activity and its answer back.
 */
object VpnPermissionHolder {
    /** Set by the Activity: starts the system's VPN-consent dialog. */
    var onBeforeRequest: (() -> Unit)? = null

    // Conflated, so an answer that arrives before the connect flow waits for it is kept.
    private val results = Channel<Boolean>(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each answer to one collector only.
     */
    val permissionResult: Flow<Boolean> = results.receiveAsFlow()

    fun onResult(granted: Boolean) {
        // On a conflated channel trySend succeeds while the channel is open, and a newer answer
        // replaces an unread one.
        results.trySend(granted)
    }
}

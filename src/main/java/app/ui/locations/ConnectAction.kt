/*
 * Runs one connect attempt from start to finish. It marks the view model Connecting and asks node
 * discovery for a node in the selected location. Each discovery result other than success becomes
 * an error message or an expired-user flag, followed by Disconnected. A found node's label goes to
 * statusText, VPN consent is checked, and the node plus system settings go to the connection
 * manager. Any exception thrown along the way is logged and shown as the error message, and the
 * state drops back to Disconnected.
 */
package app.ui.locations

import android.net.VpnService
import android.util.Log
import app.crypto.AesGcmCipher
import app.nodes.discovery.EmptyState
import app.nodes.discovery.FailedState
import app.nodes.discovery.IdleState
import app.nodes.discovery.ProbeSuccess
import app.nodes.discovery.ReadyState
import app.nodes.discovery.StoppedState
import app.vpn.ConnectionState
import app.vpn.VpnPermissionHolder
import com.jalvolix.R
import com.jalvolix.data.model.UserState
import kotlinx.coroutines.flow.first

/**
 * Looks up a node for the selected location and opens the VPN tunnel.
 */
internal class ConnectAction(private val viewModel: ConnectViewModel) {

    suspend operator fun invoke() {
        viewModel.connectionState.value = ConnectionState.Connecting
        try {
            var result = state().nodeDiscovery.value.findProxyNode(viewModel.selectedLocation.value)
            // After refreshing the device info the lookup is tried once more
            if (result is StoppedState && state().authManager().refreshDeviceInfo()) {
                // The second result replaces the first. So if the refresh returns false, or the
                // lookup is still stopped after a successful refresh, the attempt ends in the
                // all-endpoints-stopped message.
                result = state().nodeDiscovery.value.findProxyNode(viewModel.selectedLocation.value)
            }
            val node = when (result) {
                is ProbeSuccess -> result.node
                is EmptyState -> {
                    // An empty result is treated as an expired user. The flag is set on the shared
                    // user state, which is then encrypted and saved under CurrentUser with its
                    // _expires entry removed. The save is best effort, so a failure is only logged
                    // and the UI still gets userExpired.
                    state().userState.isExpired = true
                    val storage = app().secureStorage()
                    val userState = state().userState
                    try {
                        val encoded = AesGcmCipher.encrypt(
                            storage.json.encodeToString(UserState.serializer(), userState)
                        )
                        val editor = storage.prefs.edit()
                        editor.putString("CurrentUser", encoded)
                        editor.remove("CurrentUser_expires")
                        editor.apply()
                    } catch (e: Exception) {
                        Log.e("SecureStorage", "Save error for key=CurrentUser", e)
                    }
                    viewModel.userExpired.value = true
                    viewModel.connectionState.value = ConnectionState.Disconnected
                    return
                }
                is StoppedState -> {
                    viewModel.errorMessage.value = app().getString(R.string.vpn_all_endpoints_stopped)
                    viewModel.connectionState.value = ConnectionState.Disconnected
                    return
                }
                is IdleState -> {
                    viewModel.errorMessage.value = app().getString(R.string.vpn_server_not_found)
                    viewModel.connectionState.value = ConnectionState.Disconnected
                    return
                }
                is FailedState -> {
                    viewModel.errorMessage.value = app().getString(R.string.vpn_connection_timeout)
                    viewModel.connectionState.value = ConnectionState.Disconnected
                    return
                }
                is ReadyState -> {
                    viewModel.errorMessage.value = app().getString(R.string.vpn_server_busy)
                    viewModel.connectionState.value = ConnectionState.Disconnected
                    return
                }
                // NodeState is open to its Java subclasses, so the compiler can't see that these branches cover every state
                else -> throw IllegalStateException("Unknown node state $result")
            }
            // Prefers a non-blank location display name. For example, a display name of two spaces
            // is blank, so node.name() is used instead, and if that is null too the status text is
            // empty.
            val locationName = node.location()?.displayName ?: ""
            val displayName = when {
                !locationName.isBlank() -> locationName
                else -> node.name() ?: ""
            }
            viewModel.statusText.value = displayName

            // A non-null result from VpnService.prepare means the user has not yet granted VPN
            // consent. The hook runs, the method suspends until permissionResult emits, and a
            // false answer aborts before connecting.
            if (VpnService.prepare(state().connectionManager().app) != null) {
                VpnPermissionHolder.onBeforeRequest?.invoke()
                if (!VpnPermissionHolder.permissionResult.first()) {
                    viewModel.errorMessage.value =
                        app().getString(R.string.vpn_permission_required)
                    viewModel.connectionState.value = ConnectionState.Disconnected
                    return
                }
            }

            // A successful outcome leaves connectionState at Connecting, since only the failure
            // paths in this method reset it.
            val outcome = state().connectionManager().connect(node, state().systemSettings)
            if (outcome.isFailure) {
                viewModel.errorMessage.value = outcome.exceptionOrNull()?.message
                    ?: app().getString(R.string.vpn_error_connect_failed)
                viewModel.connectionState.value = ConnectionState.Disconnected
            }
        } catch (e: Exception) {
            Log.e("ConnectVM", "connect error", e)
            viewModel.errorMessage.value = e.message
                ?: app().getString(R.string.vpn_error_connect_failed)
            viewModel.connectionState.value = ConnectionState.Disconnected
        }
    }
}

package app.ui.locations

import app.vpn.ConnectionState
import com.jalvolix.R

/**
 * Closes the VPN connection and puts the status text back to ready.
 */
internal class DisconnectAction(private val viewModel: ConnectViewModel) {

    /**
     * The status text is reset only after resetConnection returns. connectionState is not set to
     * Disconnected here.
     */
    suspend operator fun invoke() {
        viewModel.connectionState.value = ConnectionState.Disconnecting
        state().connectionManager().resetConnection()
        viewModel.statusText.value = app().getString(R.string.vpn_status_ready)
    }
}

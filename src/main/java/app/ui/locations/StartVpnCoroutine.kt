/*
 * Starts the VPN by calling the view model's startVpn function.
 */
package app.ui.locations

internal suspend fun ConnectViewModel.startVpnCoroutine(
) {
    startVpn()
}

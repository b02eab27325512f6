/*
 * Stops the VPN by calling the view model's stopVpn function.
 */
package app.ui.locations

internal suspend fun ConnectViewModel.stopVpnCoroutine(
) {
    stopVpn()
}

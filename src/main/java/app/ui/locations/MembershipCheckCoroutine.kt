/*
 * Gets the app state and calls enforceSession on it with false.
 */
package app.ui.locations

internal suspend fun ConnectViewModel.membershipCheckCoroutine(
) {
    val force = appState()
    force.enforceSession(false)
}

/*
 * Passes each disconnect event from the shared app state to the view model through
 * FlagUpdateAction.
 */
package app.ui.locations

internal suspend fun ConnectViewModel.collectDisconnectsCoroutine(
) {
    val appState = appState()
    // Suspends until disconnectFlow completes. Logout collection passes 1 instead.
    appState.disconnectFlow.collect(FlagUpdateAction(this, 0))
}

/*
 * Passes each logout event from the shared app state to the view model through FlagUpdateAction.
 */
package app.ui.locations

internal suspend fun ConnectViewModel.collectLogoutsCoroutine(
) {
    val appState = appState()
    // Suspends until logoutFlow completes. Disconnect collection passes 0 instead.
    appState.logoutFlow.collect(FlagUpdateAction(this, 1))
}

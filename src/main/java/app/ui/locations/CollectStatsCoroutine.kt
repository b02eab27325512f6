package app.ui.locations

internal suspend fun ConnectViewModel.collectStatsCoroutine(
) {
    val appState = appState()
    // Suspends until logoutFlow completes. State collection passes 0 instead.
    appState.logoutFlow.collect(FlagUpdateAction(this, 1))
}

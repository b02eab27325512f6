package app.ui.locations

internal suspend fun ConnectViewModel.collectStateCoroutine(
) {
    val appState = appState()
    // Suspends until disconnectFlow completes. Stats collection passes 1 instead.
    appState.disconnectFlow.collect(FlagUpdateAction(this, 0))
}

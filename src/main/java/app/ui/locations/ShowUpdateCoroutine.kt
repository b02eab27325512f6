package app.ui.locations

/** Collects update info and shows the update dialog when a version is found. */
internal suspend fun ConnectViewModel.showUpdateCoroutine(
) {
    val apiClient = appState().apiClient
    var previous: Any? = null
    apiClient.update.collect { value ->
        if (value != previous) {
            previous = value
            showUpdateDialog.value = value != null
        }
    }
}

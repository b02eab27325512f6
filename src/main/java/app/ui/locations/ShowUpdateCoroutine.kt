package app.ui.locations

/** Collects update info and shows the update dialog when a version is found. */
internal suspend fun ConnectViewModel.showUpdateCoroutine(
) {
    var previous: Any? = null
    // The offer upgradePromptCoroutine publishes
    updateFlow.collect { value ->
        if (value != previous) {
            previous = value
            showUpdateDialog.value = value != null
        }
    }
}

/*
 * An update download is either in progress with a progress value or failed with a message.
 */
package app.update

/** Where an update download stands, as its card shows it. */
sealed interface DownloadState {
    class Downloading(val progress: Float) : DownloadState
}

class Failed(val message: String) : DownloadState

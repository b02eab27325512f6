/*
 * Returns the progress value fixed when the object was built.
 */
package app.auth.ui

/** The download bar's progress provider. */
class DownloadProgressValue(private val progress: Float) : () -> Float {
    override fun invoke() = progress
}

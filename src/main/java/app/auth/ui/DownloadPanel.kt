/*
 * Lays out the update card's buttons in a full-width row, 12dp apart and aligned to the end. The
 * later button always appears and calls onDismiss, and at most one other button follows it.
 */
package app.auth.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.update.DownloadState
import com.jalvolix.R
import composition.compose

/** The update card's actions: later, and retry after a failure or install once the download is done. */
object DownloadPanel {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun content(
        showRetry: Boolean, state: DownloadState, onRetry: () -> Unit, onInstall: () -> Unit, onDismiss: () -> Unit,
        composer: Composer, changed: Int,
    ) = composer.compose {
        Row(Modifier.fillMaxWidth().padding(16.dp), Arrangement.spacedBy(12.dp, androidx.compose.ui.Alignment.End)) {
            TextButton(onDismiss) { Text(stringResource(R.string.account_update_later)) }
            // Retry takes precedence: with showRetry true, no install button appears whatever the
            // state. With it false, install shows in every state except Downloading.
            if (showRetry) {
                Button(onRetry) { Text(stringResource(2131952087)) }
            } else if (state !is DownloadState.Downloading) {
                Button(onInstall) { Text(stringResource(R.string.account_update_install)) }
            }
        }
    }
}

/*
 * A Compose lambda that draws an update card as one column, top to bottom: an icon, the title, a
 * line formatted with the version, and the message. An error line follows only for a Failed state,
 * and a progress bar follows only while isDownloading. The column ends with DownloadPanel.content,
 * which receives the retry flag, the same state and all three callbacks. Whole-body skipping is
 * decided first from the changed bits, and the composer calls that open and close groups must stay
 * paired in the order written.
 */
package app.auth.ui

import V.*
import S.B0_2
import S.a1_2
import androidx.compose.runtime.Composer
import app.ui.locations.updateCompositeKeyHash
import app.update.DownloadState
import app.update.Failed
import app.graphics.M_2
import app.graphics.t_2

class DownloadStateContent(
    @JvmField val version: String,
    @JvmField val message: String,
    @JvmField val state: DownloadState,
    @JvmField val isDownloading: Boolean,
    @JvmField val showRetry: Boolean,
    @JvmField val onRetry: () -> Unit,
    @JvmField val onInstall: () -> Unit,
    @JvmField val onDismiss: () -> Unit,
) : (Any?, Any?) -> Any {
    override operator fun invoke(composerArg: Any?, changed: Any?): Any {
        val composer = composerArg as Composer
        // Example: changed = 6 gives 6 and 3 = 2. When that holds and composer.x() is true, only
        // composer.L() runs and nothing is drawn.
        if (((changed as Number).toInt() and 3) == 2 && composer.x()) {
            composer.L()
        } else {
            val modifier = h0.l_2.a
            val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
            val cardBackground = androidx.compose.foundation.a_2.b(j3.e_2.l(fillMaxWidth, J.e_2.a(7f)), t_2.d, M_2.a)
            val centerHorizontally = h0.b_2.p
            val columnPolicy = E.q_2.a(E.h_2.b, centerHorizontally, composer, 48)
            val keyHash = composer.P
            val locals = composer.m()
            val columnModifier = h0.a_2.c(composer, cardBackground)
            val nodeFactory = G0.j.b
            composer.U()
            // Whichever branch composer.O picks, the same policy, locals and modifier are applied
            // to the node afterwards.
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.d0()
            }
            V.d_2.Q(G0.j.f, composer, columnPolicy)
            V.d_2.Q(G0.j.e, composer, locals)
            val setKeyHash = G0.j.g
            // The key hash is written on the composer.O path, and also whenever the stored value
            // differs from keyHash.
            if (composer.O || composer.G() != keyHash) {
                updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            V.d_2.Q(G0.j.d, composer, columnModifier)
            E.b_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 20f))
            io.sentry.config.a_2.b(B2.f_2.G(2131230920, 0, composer), null, androidx.compose.foundation.layout.c_2.f(modifier, 52f),
                null, null, 0.0F, null, composer, 432, 120)
            val gap = 8f
            E.b_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, gap))
            val title = a.a_2.f0(2131952175, composer)
            val titleSize = a.a_2.O(18)
            val titleWeight = U0.k_2.i
            a1_2.b(title, null, M_2.d(4282795594L), titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                200064, 0, 131026)
            E.b_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, gap))
            // String.format fills the placeholder in the resource string with version. If the
            // resource has no placeholder, the extra argument is ignored and version does not
            // appear.
            val versionText = String.format(a.a_2.f0(2131952177, composer), version)
            val versionSize = a.a_2.O(13)
            a1_2.b(versionText, null, M_2.d(4287269518L), versionSize, null, 0L, null, a1.g_2(3), 0L, 0, false, 0, 0, null, composer,
                3456, 0, 130546)
            E.b_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 12f))
            val messageSize = a.a_2.O(15)
            val messageColor = M_2.d(4282729801L)
            val messageLineHeight = a.a_2.O(20)
            val sidePadding = 30f
            val messageModifier = androidx.compose.foundation.layout.b_2.e(modifier, sidePadding, 0.0F, 2)
            val messageAlign = a1.g_2(1)
            a1_2.b(message, messageModifier, messageColor, messageSize, null, 0L, null, messageAlign, messageLineHeight, 0, false,
                0, 0, null, composer, 3504, 6, 129520)
            // Each composer.Q here is matched by a later composer.p(false), whether or not the
            // block between them runs. Keep these calls paired when editing.
            composer.Q(-876149109)
            val currentState = state
            // Only a Failed state adds a gap and its own message, in an error color with the same
            // side padding value as the main message.
            if (currentState is Failed) {
                E.b_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, gap))
                val errorText = currentState.message
                val errorSize = a.a_2.O(12)
                val errorColor = M_2.d(4291839290L)
                a1_2.b(errorText, androidx.compose.foundation.layout.b_2.e(modifier, sidePadding, 0.0F, 2), errorColor, errorSize,
                    null, 0L, null, a1.g_2(3), 0L, 0, false, 0, 0, null, composer, 3504, 0, 130544)
            }
            composer.p(false)
            E.b_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 24f))
            composer.Q(-876133707)
            if (isDownloading) {
                // The cast relies on isDownloading agreeing with state. If isDownloading is true
                // while state is not DownloadState.Downloading, this throws ClassCastException.
                val progressState = currentState as DownloadState.Downloading
                composer.Q(-876128735)
                val progress = progressState.progress
                val progressChanged = composer.d(progress)
                var progressValue = composer.G()
                // Recreate the progress provider only when the progress changes
                if (progressChanged || progressValue === V.l_2.a) {
                    progressValue = DownloadProgressValue(progress)
                    composer.a0(progressValue)
                }
                val progressProvider = progressValue as () -> Float
                composer.p(false)
                B0_2.b(progressProvider,
                    androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.b_2.e(fillMaxWidth, sidePadding, 0.0F,
                        2), 4f), M_2.d(4285226976L), M_2.d(4293585648L), 0, 0.0F, null, composer, 3504)
                E.b_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, gap))
            }
            composer.p(false)
            DownloadPanel.content(showRetry, currentState, onRetry, onInstall, onDismiss, composer, 0)
            // This is the only p call with true, and it closes the column after all of its
            // children.
            composer.p(true)
        }
        return Unit
    }
}

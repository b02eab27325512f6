/*
 * Holds the function objects the count dialog passes into composition. CountDialogRestart calls
 * showCountConfirmDialog again with the arguments it captured, and CountDialogContent draws
 * messageCardContent with a button that calls onConfirm.
 */
package app.auth.ui

import androidx.compose.runtime.Composer
import composition.compose

/** The count dialog's restart block (both kinds call it again with its arguments). */
class CountDialogRestart(
    private val visible: Boolean,
    private val count: Int,
    private val onConfirm: () -> Any?,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // changed or 1 sets the lowest bit before V.d_2.U receives it; for example 6 becomes 7,
        // and 7 stays 7.
        showCountConfirmDialog(visible, count, onConfirm, composer as Composer, V.d_2.U(changed or 1))
        return Unit
    }
}

/** The count dialog's card: the message card with the count's text and its one button. */
class CountDialogContent(private val message: String, private val onConfirm: () -> Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as Composer).compose { messageCardContent(message) { onConfirm() }() }
        return Unit
    }
}

/*
 * A restart block for the notifications content: each call renders NotificationsContent again with
 * the same back action on the composer passed in, using changed with its lowest bit set, passed
 * through V.d_2.U.
 */
package app.notifications

import androidx.compose.runtime.Composer
import app.ui.message.NotificationsContent

/** The notifications page's restart block: recomposition calls it again with its back action. */
class NotificationsPageRestart(private val onBack: () -> Any?, private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        NotificationsContent(onBack, composer as Composer, V.d_2.U(changed or 1))
        return Unit
    }
}

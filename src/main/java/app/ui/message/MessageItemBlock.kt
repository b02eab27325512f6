/*
 * Redraws one notification card on recomposition: invoke calls MessageItem again for the captured
 * item and converts the captured changed flags with bit 0 set.
 */
package app.ui.message

import androidx.compose.runtime.Composer
import app.notifications.NotificationItem

/** A notification card's restart block: recomposition draws it again for its item. */
class MessageItemBlock(private val changed: Int, private val kind: Int, private val item: NotificationItem) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        MessageItem(item, composer as Composer, V.d_2.U(changed or 1))
        return Unit
    }
}

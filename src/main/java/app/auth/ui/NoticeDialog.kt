/*
 * Shows a notice in a Dialog only while visible is true, drawing statusCardContent from the type's
 * icon and tile colour, the title, the message and the button label. The button and the dialog's
 * own dismiss request both call onDismiss, so the caller hides the dialog by passing visible as
 * false.
 */
package app.auth.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import com.jalvolix.R
import composition.compose

/** The notice cards' kinds: the icon and its tile colour. */
enum class NoticeType(val icon: Int, val iconBackground: Color) {
    ERROR(R.drawable.ic_notice_error, Color(0xFFFFE8E8)),
}

/** A notice in a dialog: the status card with a title, a message and one button, which also dismisses it. */
object NoticeDialog {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun show(
        visible: Boolean, message: String, title: String?, type: NoticeType, button: String, onDismiss: () -> Any?,
        composer: Composer, changed: Int, default: Int,
    ) = composer.compose {
        if (visible) {
            Dialog({ onDismiss() }) { statusCardContent(type, title, message, { onDismiss() }, button)() }
        }
    }
}

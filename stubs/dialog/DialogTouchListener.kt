// Joins dialog.DialogTouchListener to Material's InsetDialogOnTouchListener.
package dialog

import android.app.Dialog
import android.graphics.Rect
import com.google.android.material.dialog.InsetDialogOnTouchListener

class DialogTouchListener(dialog: Dialog, insets: Rect) : InsetDialogOnTouchListener(dialog, insets)

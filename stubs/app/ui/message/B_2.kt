// Joins app.ui.message.B_2.b to android.view.ViewGroup.suppressLayout (API 29).
package app.ui.message

import android.view.ViewGroup

object B_2 {
    @JvmStatic
    fun b(viewGroup: ViewGroup, suppress: Boolean) = viewGroup.suppressLayout(suppress)
}

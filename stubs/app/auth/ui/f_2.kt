// Joins app.auth.ui.f_2 to androidx.core's ContextCompat: o is getColor.
package app.auth.ui

import android.content.Context
import androidx.core.content.ContextCompat

object f_2 {
    @JvmStatic fun o(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}

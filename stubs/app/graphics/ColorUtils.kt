// Joins app.graphics.ColorUtils.color to androidx.compose.ui.graphics.Color(argb: Long), as a packed value.
package app.graphics

import androidx.compose.ui.graphics.Color

object ColorUtils {
    @JvmStatic
    fun color(argb: Long): Long = Color(argb).value.toLong()
}

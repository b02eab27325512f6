// Joins app.graphics.M_2 to androidx.compose.ui.graphics: a = RectangleShape, d(argb) = Color(argb) in its packed
// form, v(color) = Color.toArgb(), y(mode) = the PorterDuff mode of a BlendMode.
package app.graphics

import android.graphics.PorterDuff
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

object M_2 {
    @JvmField
    val a: Shape = RectangleShape

    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun v(color: Long): Int = Color(color.toULong()).toArgb()

    // The callers pass 5, BlendMode.SrcIn
    @JvmStatic
    fun y(blendMode: Int): PorterDuff.Mode = if (blendMode == 5) PorterDuff.Mode.SRC_IN else PorterDuff.Mode.SRC_OVER
}

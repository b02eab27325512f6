// Joins app.graphics.t_2 to androidx.compose.ui.graphics.Color: t_2(packed) boxes a packed colour, t_2.d is
// Color.White packed, t_2.b(alpha, color) is color.copy(alpha).
package app.graphics

import androidx.compose.ui.graphics.Color

fun t_2(packed: Long): Color = Color(packed.toULong())

object t_2 {
    @JvmField
    val d: Long = Color.White.value.toLong()

    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

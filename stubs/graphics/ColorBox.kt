// Joins graphics.ColorBox to androidx.compose.ui.graphics.Color: ColorBox(packed) boxes it, withAlpha is
// copy(alpha), iconBase is Color.White (packed), as app.graphics.t_2.
package graphics

import app.graphics.t_2

fun ColorBox(packed: Long) = t_2(packed)

object ColorBox {
    @JvmField
    val iconBase: Long = t_2.d

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = t_2.b(alpha, color)
}

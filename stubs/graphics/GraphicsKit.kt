// Joins graphics.GraphicsKit to androidx.compose.ui.graphics: rectangleShape = RectangleShape, color(argb) = the
// packed Color, as app.graphics.M_2.
package graphics

import app.graphics.M_2

object GraphicsKit {
    @JvmField
    val rectangleShape = M_2.a

    @JvmStatic
    fun color(argb: Long): Long = M_2.d(argb)
}

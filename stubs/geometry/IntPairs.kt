// Joins geometry.IntPairs.pack(width, height) to androidx.compose.ui.unit.IntSize(width, height).
package geometry

import androidx.compose.ui.unit.IntSize

object IntPairs {
    fun pack(width: Int, height: Int): IntSize = IntSize(width, height)
}

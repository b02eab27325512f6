// Joins geometry.OffsetPacking.pack(x, y) to androidx.compose.ui.unit.IntOffset(x, y).
package geometry

import androidx.compose.ui.unit.IntOffset

object OffsetPacking {
    fun pack(x: Int, y: Int): IntOffset = IntOffset(x, y)
}

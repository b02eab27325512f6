// Joins app.graphics.E_2(colors, start, end) to androidx.compose.ui.graphics.Brush.linearGradient (start and end
// are packed Offsets; an infinite coordinate spans the drawn size).
package app.graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

fun E_2(colors: List<*>, start: Long, end: Long): Brush =
    Brush.linearGradient(colors.map { it as Color }, offset(start), offset(end))

private fun offset(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

// Joins package q0 to androidx.compose.ui.graphics.drawscope: e_2 = DrawScope with R8's short names of its
// draw calls (colours and geometry in their packed Long form), g_2.b = Fill, h_2 and d_2 = DrawStyle.
package q0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

typealias e_2 = DrawScope
typealias h_2 = DrawStyle
typealias d_2 = DrawStyle

object g_2 {
    @JvmField
    val b: DrawStyle = Fill
}

internal fun toOffset(packed: Long) = Offset(unpackFloat1(packed), unpackFloat2(packed))
internal fun toSize(packed: Long) = Size(unpackFloat1(packed), unpackFloat2(packed))
private fun toColor(packed: Long) = Color(packed.toULong())
private fun intOffset(packed: Long) = IntOffset((packed shr 32).toInt(), packed.toInt())
private fun intSize(packed: Long) = IntSize((packed shr 32).toInt(), packed.toInt())

fun DrawScope.c(): Long = packFloats(size.width, size.height)

fun DrawScope.M(): Long = packFloats(center.x, center.y)

fun DrawScope.p(radius: Float, color: Long, center: Long) = drawCircle(toColor(color), radius, toOffset(center))

/**
 * Always draws at destination offset zero with Fill and the default blend mode. A quality outside
 * 0..3 throws IndexOutOfBoundsException.
 */
fun DrawScope.o(image: ImageBitmap, srcOffset: Long, srcSize: Long, dstSize: Long, alpha: Float, colorFilter: ColorFilter?, filterQuality: Int) =
    drawImage(image, intOffset(srcOffset), intSize(srcSize), IntOffset.Zero, intSize(dstSize), alpha, Fill, colorFilter,
        filterQuality = listOf(FilterQuality.None, FilterQuality.Low, FilterQuality.Medium, FilterQuality.High)[filterQuality])

/**
 * Alpha, path effect, colour filter and blend mode stay at DrawScope's defaults.
 */
fun DrawScope.I(color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int) =
    drawLine(toColor(color), toOffset(start), toOffset(end), strokeWidth, listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap])

/**
 * Here and in f0, blend modes go through o0.blendMode, so any mode but 5 draws as SrcOver.
 */
fun DrawScope.F(path: Path, brush: Brush, alpha: Float, style: DrawStyle, blendMode: Int) =
    drawPath(path, brush, alpha, style, blendMode = o0.blendMode(blendMode))

fun DrawScope.f0(color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle, blendMode: Int) =
    drawRect(toColor(color), toOffset(topLeft), toSize(size), alpha, style, blendMode = o0.blendMode(blendMode))

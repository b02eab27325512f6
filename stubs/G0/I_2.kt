// Joins G0.I_2 to androidx.compose.ui.graphics.drawscope.ContentDrawScope (what LayoutNodeDrawScope is):
// e = drawRect(brush), f = drawRoundRect(brush), with geometry in its packed Long form.
package G0

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import q0.toOffset
import q0.toSize

typealias I_2 = ContentDrawScope

/**
 * Takes no colour filter or blend mode, so drawing always uses no filter and SrcOver, unlike
 * drawRect, which accepts both.
 */
fun ContentDrawScope.e(brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle) =
    drawRect(brush, toOffset(topLeft), toSize(size), alpha, style)

fun ContentDrawScope.f(brush: Brush, topLeft: Long, size: Long, cornerRadius: Long, alpha: Float, style: DrawStyle) =
    drawRoundRect(brush, toOffset(topLeft), toSize(size), CornerRadius(unpackFloat1(cornerRadius), unpackFloat2(cornerRadius)), alpha, style)

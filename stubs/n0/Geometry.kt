// Joins package n0 to androidx.compose.ui.geometry: e_2 = Rect and f_2 = RoundRect (a..d their edges, e..h the
// corner radii), a_2 = CornerRadius, g_2 = Size and d_2 = Offset (readers of their packed Long form).
package n0

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

typealias e_2 = Rect
typealias f_2 = RoundRect

val Rect.a get() = left
val Rect.b get() = top
val Rect.c get() = right
val Rect.d get() = bottom

val RoundRect.a get() = left
val RoundRect.b get() = top
val RoundRect.c get() = right
val RoundRect.d get() = bottom
val RoundRect.e get() = topLeftCornerRadius
val RoundRect.f get() = topRightCornerRadius
val RoundRect.g get() = bottomRightCornerRadius
val RoundRect.h get() = bottomLeftCornerRadius

object a_2 {
    fun b(radius: CornerRadius) = radius.x
    fun c(radius: CornerRadius) = radius.y
}

object g_2 {
    fun d(size: Long) = unpackFloat1(size)
    fun b(size: Long) = unpackFloat2(size)
}

object d_2 {
    fun d(offset: Long) = unpackFloat1(offset)
    fun e(offset: Long) = unpackFloat2(offset)
}

// Joins J.e_2 to androidx.compose.foundation.shape: a = CircleShape, a(percent) / a(size) = RoundedCornerShape,
// b(bottomEnd, bottomStart, mask) = RoundedCornerShape with only the bottom corners given.
package J

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object e_2 {
    @JvmField
    val a: Shape = CircleShape

    @JvmStatic
    fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    @JvmStatic
    fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    // bit n of mask set: corner n (topStart, topEnd) keeps its default, 0.dp
    @JvmStatic
    fun b(bottomEnd: Float, bottomStart: Float, mask: Int): RoundedCornerShape =
        RoundedCornerShape(0.dp, 0.dp, bottomEnd.dp, bottomStart.dp)
}

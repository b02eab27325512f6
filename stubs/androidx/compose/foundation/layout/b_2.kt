// Joins androidx.compose.foundation.layout.b_2 (an R8 name) to foundation-layout's PaddingKt (padding);
// in e and g bit n of mask set leaves padding n at its default, 0.dp.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object b_2 {
    @JvmStatic
    fun c(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun d(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun e(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(given(horizontal, mask, 0).dp, given(vertical, mask, 1).dp)

    @JvmStatic
    fun g(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(given(start, mask, 0).dp, given(top, mask, 1).dp, given(end, mask, 2).dp, given(bottom, mask, 3).dp)

    private fun given(value: Float, mask: Int, n: Int) = if (mask and (1 shl n) != 0) 0f else value
}

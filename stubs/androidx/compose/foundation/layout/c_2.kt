// Joins androidx.compose.foundation.layout.c_2 (an R8 name) to foundation-layout's SizeKt
// (fillMaxWidth, fillMaxSize, size, height).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField
    val a: Modifier = Modifier.fillMaxWidth()

    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun f(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun b(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun g(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
}

// Joins androidx.compose.ui.graphics.a_2 (an R8 name) to Modifier.graphicsLayer(block).
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, block: Function1<*, *>): Modifier = modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)
}

package app.notifications

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.runtime.State

// 在图层绘制时读取动画值作为透明度，不可见时为 0
private fun alphaLayerBlock(
    alphaVisible: Boolean,
    animatedAlpha: State<Float>
): GraphicsLayerScope.() -> Unit = {
    alpha = if (alphaVisible) animatedAlpha.value else 0f
}

/** The bottom bar icon's layer block, as the bar builds it. */
class AlphaLayerBlock(private val alphaVisible: Boolean, private val animatedAlpha: State<Float>) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) = alphaLayerBlock(alphaVisible, animatedAlpha)(scope)
}

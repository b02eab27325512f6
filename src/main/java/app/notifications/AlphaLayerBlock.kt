package app.notifications

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.runtime.State

// 在图层绘制时读取动画值作为透明度，不可见时为 0
private fun alphaLayerBlock(
    alphaVisible: Boolean,
    followAnchor: State<Float>
): GraphicsLayerScope.() -> Unit = {
    alpha = if (alphaVisible) followAnchor.value else 0f
}

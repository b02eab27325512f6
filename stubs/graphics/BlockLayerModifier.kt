// The graphics-layer block a layer modifier places with (Compose's BlockGraphicsLayerModifier is internal).
package graphics

import androidx.compose.ui.graphics.GraphicsLayerScope

class BlockLayerModifier(@JvmField var layerBlock: GraphicsLayerScope.() -> Unit)

// The graphics-layer block a layer modifier places with (Compose's SimpleGraphicsLayerModifier is internal).
package graphics

import androidx.compose.ui.graphics.GraphicsLayerScope

class SimpleLayerModifier(@JvmField val layerBlock: GraphicsLayerScope.() -> Unit)

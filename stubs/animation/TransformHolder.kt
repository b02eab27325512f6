// The size transform state AnimatedContent's size modifier reads (internal in Compose).
package animation

import androidx.compose.runtime.State

interface TransformHolder {
    val sizeTransformState: State<*>
}

// Joins app.modifier.Modifiers.combine to androidx.compose.ui.Modifier.then's default body.
package app.modifier

import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier

object Modifiers {
    /**
     * An empty outer still gives a CombinedModifier, unlike Modifier.then on the empty Modifier,
     * which returns other.
     */
    fun combine(outer: Modifier, other: Modifier): Modifier = if (other === Modifier) outer else CombinedModifier(outer, other)
}

// Joins helpers.ComposeHelpers (the login screen's names) to the runtime sequences of common.CompositionHelpers.
package helpers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import common.CompositionHelpers

object ComposeHelpers {
    @JvmStatic
    fun nextReplaceGroup(key: Int, composer: Composer, isNode: Boolean): Any? = CompositionHelpers.nextGroupSlot(key, composer, isNode)

    @JvmStatic
    fun updateKeyHash(key: Int, composer: Composer, value: Int, block: Function2<*, *, *>) =
        CompositionHelpers.updateCompoundKey(key, composer, value, block)

    @JvmStatic
    fun spacedString(modifier: Modifier, height: Float, composer: Composer, id: Int, resourceComposer: Composer): String =
        CompositionHelpers.spacedString(modifier, height, composer, id, resourceComposer)
}

// Joins app.ui.locations.DrawHelpers (the name the notifications page calls) to the runtime sequences of
// common.CompositionHelpers.
package app.ui.locations

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import common.CompositionHelpers

object DrawHelpers {
    @JvmStatic
    fun buildWithFlag(key: Int, composer: Composer, isNode: Boolean): Any? = CompositionHelpers.nextGroupSlot(key, composer, isNode)

    @JvmStatic
    fun updateCompositeKeyHash(key: Int, composer: Composer, value: Int, block: Function2<*, *, *>) =
        CompositionHelpers.updateCompoundKey(key, composer, value, block)

    @JvmStatic
    fun appendToRow(modifier: Modifier, height: Float, composer: Composer, id: Int, resourceComposer: Composer): String =
        CompositionHelpers.spacedString(modifier, height, composer, id, resourceComposer)
}

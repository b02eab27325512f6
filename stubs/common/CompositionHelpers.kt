// Joins common.CompositionHelpers to the Compose runtime sequences R8 outlined from the screens (the same ones
// app.ui.locations' nextReplaceGroup, updateCompositeKeyHash and emitThenGetString hold): nextGroupSlot = end the open
// replace group, start the next and read its remembered slot; updateCompoundKey = Updater.set of the node's key
// hash; spacedString = Spacer(height) then stringResource(id).
package common

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object CompositionHelpers {
    @JvmStatic
    fun nextGroupSlot(key: Int, composer: Composer, isNode: Boolean): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    @JvmStatic
    fun updateCompoundKey(key: Int, composer: Composer, value: Int, block: Function2<*, *, *>) = l4.g_2.s(key, composer, value, block)

    @JvmStatic
    fun spacedString(modifier: Modifier, height: Float, composer: Composer, id: Int, resourceComposer: Composer): String {
        E.b_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, height))
        return a.a_2.f0(id, resourceComposer)
    }
}

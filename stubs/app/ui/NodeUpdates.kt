// Joins app.ui.NodeUpdates.setCompositeKeyHash to the runtime's Updater.set of a node's key hash (l4.g_2.s).
package app.ui

import androidx.compose.runtime.Composer

object NodeUpdates {
    @JvmStatic
    fun setCompositeKeyHash(key: Int, composer: Composer, value: Int, block: Function2<*, *, *>) = l4.g_2.s(key, composer, value, block)
}

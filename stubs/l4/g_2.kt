// Joins l4.g_2.s to androidx.compose.runtime's Updater.set as the emitted node writes its key hash
// (remember the value, then apply the setter to the node).
package l4

import androidx.compose.runtime.Composer

object g_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun s(key: Int, composer: Composer, value: Int, block: Function2<*, *, *>) {
        composer.updateRememberedValue(key)
        composer.apply(value, block as Any?.(Int) -> Unit)
    }
}

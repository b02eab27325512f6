// Stands for androidx.compose.runtime's rememberCoroutineScope holder (CompositionScopedCoroutineScopeCanceller),
// which is internal to the runtime: the remembered scope is cancelled when it leaves the composition.
package V

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class w_2(@JvmField val d: CoroutineScope) : RememberObserver {
    val scope: CoroutineScope get() = d

    override fun onRemembered() {}

    override fun onForgotten() = d.cancel("left the composition")

    override fun onAbandoned() = d.cancel("left the composition")
}

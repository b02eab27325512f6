// The onDispose bodies of DispatchLambda's effects, by kind: 5 completes the visible entries'
// transitions (NavHost), 6 drops an observer, 7 a child transition, 8 an animation.
package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import transitions.ObserverHost
import transitions.TransitionNode

class DisposeAction(private val target: Any?, private val kind: Int, private val extra: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            5 -> ((target as State<*>).value as List<*>).forEach { (extra as ComposeNavigator).onTransitionComplete(it as NavBackStackEntry) }
            6 -> (target as ObserverHost).observers.remove(extra)
            7 -> (target as TransitionNode).children.remove(extra)
            else -> (target as TransitionNode).animations.remove(extra)
        }
    }
}

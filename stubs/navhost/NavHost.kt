// Joins navhost.HostEntry to navigation-compose's ComposeNavigator; DisposableResult is an empty
// onDispose (NavHost's lifecycle effect, Transition.animateTo's frame loop).
package navhost

import androidx.compose.runtime.DisposableEffectResult

typealias HostEntry = androidx.navigation.compose.ComposeNavigator

/**
 * Disposing runs nothing, and kind is unused.
 */
class DisposableResult(private val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}

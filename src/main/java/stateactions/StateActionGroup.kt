/*
 * A callback that adds one to a shared counter each time it runs; kind is stored but never read.
 */
package stateactions

import androidx.compose.runtime.MutableIntState

/** The splash retry: bumping the counter re-keys the init effect, so the checks run again. */
class StateActionGroup(private val kind: Int, private val counter: MutableIntState) : () -> Any? {
    override fun invoke(): Any? {
        counter.intValue++
        return Unit
    }
}

/*
 * Replaces whatever the state holds with null, so calling it again changes nothing.
 */
package common

import androidx.compose.runtime.MutableState

/** Clears state (the error dialog's dismiss). kind only tells the call sites apart. */
class StateClearAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        state.value = null
        return Unit
    }
}

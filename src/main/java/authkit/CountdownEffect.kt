/*
 * Adapts the verify screen's untyped states to the typed parameters of countdown and runs it as a
 * suspend effect.
 */
package authkit

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.notifications.countdown
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The verify screen's entry effect: focus the code field, then count the resend wait down. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class CountdownEffect(
    private val requester: FocusRequester,
    private val seconds: MutableState<Any?>,
    private val finished: MutableState<Any?>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The casts are unchecked, so a state that does not hold an Int or a Boolean fails only when
     * countdown reads it.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        countdown(requester, seconds as MutableState<Int>, finished as MutableState<Boolean>)
}

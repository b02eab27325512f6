/*
 * Requests focus, then lowers remaining by one each second until it is zero or less and sets
 * completed; a non-positive start completes at once.
 */
package app.notifications

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

suspend fun countdownTimer(
    requester: FocusRequester,
    remaining: MutableState<Int>,
    completed: MutableState<Boolean>
) {
    requester.requestFocus()
    while (remaining.value > 0) {
        delay(1000)
        remaining.value = remaining.value - 1
    }
    completed.value = true
}

/*
 * Requests focus, then lowers seconds by one each second until zero and sets finished; a start at
 * zero or below finishes at once.
 */
package app.notifications

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

suspend fun countdown(
    requester: FocusRequester,
    seconds: MutableState<Int>,
    finished: MutableState<Boolean>
) {
    requester.requestFocus()
    while (seconds.value > 0) {
        delay(1000L)
        seconds.value = seconds.value - 1
    }
    finished.value = true
}

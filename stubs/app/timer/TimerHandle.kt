// Joins app.timer.TimerHandle to androidx.compose.ui.focus.FocusRequester: the code screen's countdown starts by
// focusing its code field (start() = requestFocus(), as countdown() does with m0.n_2).
package app.timer

import androidx.compose.ui.focus.FocusRequester

class TimerHandle(private val requester: FocusRequester) {
    fun start() = requester.requestFocus()
}

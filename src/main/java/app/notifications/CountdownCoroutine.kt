package app.notifications

import androidx.compose.runtime.MutableState
import app.auth.ui.intValueOf
import kotlinx.coroutines.delay
import m0.b

suspend fun countdown(
    requester: m0.n_2,
    seconds: MutableState<Int>,
    finished: MutableState<Boolean>
) {
    requester.b()
    // Counts down once per second. For example, 3 sets finished after about three seconds, and 0
    // or less sets it at once.
    while (intValueOf(seconds as V.X_2) > 0) {
        delay(1000L)
        seconds.value = intValueOf(seconds as V.X_2) - 1
    }
    finished.value = true
}

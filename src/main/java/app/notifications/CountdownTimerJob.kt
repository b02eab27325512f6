package app.notifications

import androidx.compose.runtime.MutableState
import app.timer.TimerHandle
import kotlinx.coroutines.delay

suspend fun countdownTimer(
    timerHandle: TimerHandle,
    remaining: MutableState<Int>,
    completed: MutableState<Boolean>
) {
    timerHandle.start()
    // Decrements once per second. A value of zero or less completes at once with no delay.
    while (remaining.value > 0) {
        delay(1000)
        remaining.value = remaining.value - 1
    }
    completed.value = true
}

/*
 * Waits 2500 ms and then runs action; cancelling during the wait skips it.
 */
package app.notifications

import kotlinx.coroutines.delay

suspend fun delayedInvoke(action: () -> Unit) {
    delay(2500L)
    action.invoke()
}

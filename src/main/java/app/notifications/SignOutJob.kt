/*
 * Signs out: raises loading, waits for the auth manager's logout, lowers loading, then increments
 * counter, which callers can watch to learn that a sign-out finished.
 */
package app.notifications

import androidx.compose.runtime.MutableState
import com.jalvolix.App

suspend fun signOut(
    loading: MutableState<Boolean>,
    counter: MutableState<Int>
) {
    loading.value = true
    App.getInstance().coreService.authManager().logout()
    loading.value = false
    // The counter goes up only after logout has returned.
    counter.value += 1
}

package app.notifications

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.jalvolix.App
import com.jalvolix.R
import com.jalvolix.data.model.UserState

suspend fun checkNotifications(
    enabled: Boolean,
    user: UserState,
    context: Context,
    signOutCount: State<Int>,
    loading: MutableState<Boolean>,
    unread: MutableState<Boolean>
) {
    // The spinner and the toast appear only after a sign-out and when checks are enabled. The
    // profile refresh below runs in every case.
    val active = signOutCount.value > 0 && enabled
    if (active) loading.value = true
    // The refresh result only picks the toast text, one string when it is true and another when it
    // is false.
    val refreshed = App.getInstance().coreService.authManager().refreshUserProfile()
    if (enabled) {
        val userId = user.userId
        if (!userId.isNullOrBlank()) {
            try {
                val response =
                    App.getInstance().coreService.webServerPool().requestWithFallback(10000L, NotificationSummaryRequest(user))
                val rsp = response?.data
                // A null response, or one without data, counts as zero unread and clears the flag.
                unread.value = (rsp?.unread ?: 0L) > 0L
            } catch (_: Exception) {
                // A failed summary request leaves the unread flag unchanged
            }
        }
    }
    if (active) {
        loading.value = false
        val msg = if (refreshed) context.getString(R.string.features_c) else context.getString(R.string.features_b)
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}

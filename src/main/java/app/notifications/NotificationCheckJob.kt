package app.notifications

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.jalvolix.App
import com.jalvolix.R
import com.jalvolix.data.api.model.ApiResponse
import com.jalvolix.data.api.model.response.NotificationSummaryResponse
import com.jalvolix.data.model.UserState

suspend fun checkNotifications(
    enabled: Boolean,
    user: UserState,
    context: Context,
    busyUntil: State<Int>,
    loading: MutableState<Boolean>,
    unread: MutableState<Boolean>
) {
    var remaining = busyUntil.value
    // The spinner and the toast appear only when busyUntil is positive and checks are enabled. The
    // profile refresh below runs in every case.
    val active = remaining > 0 && enabled
    if (active) loading.value = true
    // The refresh result only picks the toast text, one string when it is true and another when it
    // is false.
    val isLogin = App.getInstance().coreService.authManager().refreshUserProfile() as Boolean
    if (enabled) {
        val userId = user.userId
        if (!userId.isNullOrBlank()) {
            try {
                val response =
                    App.getInstance().coreService.webServerPool().requestWithFallback(10000L, ConnectionState(user)) as ApiResponse<*>?
                val rsp = response?.data as? NotificationSummaryResponse
                // A null response, or data of another type, counts as zero unread and clears the
                // flag.
                unread.value = (rsp?.unread ?: 0L) > 0L
            } catch (_: Exception) {
                // A failed summary request leaves the unread flag unchanged
            }
        }
    }
    if (active) {
        loading.value = false
        val msg = if (isLogin) context.getString(R.string.features_c) else context.getString(R.string.features_b)
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}

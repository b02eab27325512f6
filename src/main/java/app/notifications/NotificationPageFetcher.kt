package app.notifications

import androidx.compose.runtime.MutableState
import app.api.WebServerApi
import com.jalvolix.data.model.UserState

// 按当前页码请求一页通知，每页 10 条
private suspend fun notificationPageFetcher(user: UserState, pageState: MutableState<Int>, service: WebServerApi): Any? {
    // Throws if the user has no id. The page size is fixed at 10.
    return service.fetchNotifications(user.userId!!, pageState.value, 10)
}

package app.notifications

import app.api.WebServerApi
import com.jalvolix.data.model.UserState

// 以用户的 ID 调用接口
private suspend fun userStateRefresher(user: UserState, service: WebServerApi): Any? {
    // Throws if the user has no id.
    return service.fetchUser(user.userId!!)
}

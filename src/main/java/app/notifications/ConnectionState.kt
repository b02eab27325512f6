package app.notifications

import app.api.WebServerApi
import com.jalvolix.data.model.UserState

/** The unread-summary request for requestWithFallback: GET /v1/users/{userId}/notifications/summary. */
class ConnectionState(private val user: UserState) : suspend (WebServerApi) -> Any? {
    override suspend fun invoke(api: WebServerApi): Any? = api.fetchNotificationSummary(user.userId!!)
}

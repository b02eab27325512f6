/*
 * A request block for the server pool: given any api, it fetches the captured user's notification
 * summary, and it throws if that user's id is null.
 */
package app.notifications

import app.api.WebServerApi
import com.jalvolix.data.api.model.ApiResponse
import com.jalvolix.data.api.model.response.NotificationSummaryResponse
import com.jalvolix.data.model.UserState

/** The unread-summary request for requestWithFallback: GET /v1/users/{userId}/notifications/summary. */
class NotificationSummaryRequest(private val user: UserState) : suspend (WebServerApi) -> ApiResponse<NotificationSummaryResponse>? {
    override suspend fun invoke(api: WebServerApi) = api.fetchNotificationSummary(user.userId!!)
}

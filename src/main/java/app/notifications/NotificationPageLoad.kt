/*
 * Loads notifications one page at a time into state shared with the caller: the page counter, the
 * item list, the hasMore flag and the loading flag. NotificationPageLoad is a coroutine body. Its
 * invoke wraps loadNotificationPage in a suspend block and starts it on the given continuation, so
 * it returns either the suspension marker or the finished result. loadNotificationPage asks the
 * web-server pool for the current page, ten rows at a time with a 10000 ms timeout, and maps each
 * row to a NotificationItem before appending it.
 */
package app.notifications

import com.jalvolix.App
import com.jalvolix.data.model.UserState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Appends the next page of notifications and advances the page counter.
 */
private suspend fun loadNotificationPage(
    user: UserState,
    page: MutableState<Int>,
    items: MutableList<NotificationItem>,
    hasMore: MutableState<Boolean>,
    isLoading: MutableState<Boolean>
) {
    // Any exception leaves items, page and hasMore unchanged.
    try {
        // user.userId must be non-null, or the !! throws; the catch below then swallows the
        // exception and nothing changes.
        val response = App.getInstance().getCoreService()
            .webServerPool()
            .requestWithFallback(10000L) {
                it.fetchNotifications(user.userId!!, page.value, 10)
            }

        // A null response or an unsuccessful one is dropped without any message to the user.
        if (response != null && response.isSuccess) {
            response.data?.let {
                // A missing title or content becomes an empty string and a missing creation time
                // becomes 0, so every row becomes an item.
                val newItems = it.rows.map { notice ->
                    NotificationItem(
                        title = (notice.title ?: ""),
                        content = (notice.content ?: ""),
                        createdTime = notice.createdTime ?: 0L
                    )
                }

                // Uses the page just fetched, before the increment. Example: totalPages 3 and page
                // 3 gives false.
                hasMore.value = it.totalPages > page.value
                items.addAll(newItems)
                // Advances only when data arrived, so a failed request retries the same page.
                page.value++
            }
        }

    } catch (_: Exception) {
    } finally {
        // Always cleared, even on error, so the scroll collector can request again.
        isLoading.value = false
    }
}

/** The page load the notifications page launches (a coroutine body: invoked with its scope and continuation). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class NotificationPageLoad(
    private val user: UserState,
    private val page: MutableState<*>,
    private val notifications: MutableList<*>,
    private val hasMore: MutableState<*>,
    private val isLoading: MutableState<*>,
    continuation: kotlin.coroutines.Continuation<*>?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspend {
        loadNotificationPage(
            user, page as MutableState<Int>, notifications as MutableList<NotificationItem>, hasMore as MutableState<Boolean>,
            isLoading as MutableState<Boolean>,
        )
    }.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
}

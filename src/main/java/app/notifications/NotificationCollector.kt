/*
 * Drives paging for the notifications list from its scroll position. The collector watches the
 * index of the last visible list entry. Once that index reaches the last loaded notification,
 * while more pages exist and none is loading, it asks loadNotificationPage to fetch the next page
 * into the shared list. NotificationsScrollLoad receives the states in the page's order
 * (isLoading, hasMore, page) and reorders them for the collector.
 */
package app.notifications

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// 观察列表滚动位置，每次变化时取消上一次处理并重新执行
private suspend fun notificationCollector(
    listState: LazyListState,
    items: List<NotificationItem>,
    scope: CoroutineScope,
    page: MutableState<Int>,
    isLoading: MutableState<Boolean>,
    hasMore: MutableState<Boolean>
) {
    // snapshotFlow emits only when the index changes, and collectLatest cancels a still-running
    // block when a newer index arrives. With 10 items, index 9 triggers a load. A footer at index
    // 10 also passes the >= check. A null index, with nothing visible, never loads.
    snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
        .collectLatest { lastVisibleIndex ->
            if (lastVisibleIndex != null && lastVisibleIndex >= items.size - 1 && hasMore.value && !isLoading.value) {
                // Loads the next page; its loading flag keeps further scroll emissions from
                // triggering again until it is done.
                app.ui.message.loadNotificationPage(
                    scope, isLoading as MutableState<Any?>, hasMore as MutableState<Any?>, page as MutableState<Any?>,
                    items as SnapshotStateList<Any?>,
                )
            }
        }
}

/** The notifications page's scroll effect, in the order the page hands its states over. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class NotificationsScrollLoad(
    private val listState: LazyListState,
    private val notifications: List<*>,
    private val scope: CoroutineScope,
    private val isLoading: MutableState<*>,
    private val hasMore: MutableState<*>,
    private val page: MutableState<*>,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The casts are unchecked. A state holding some other type fails with ClassCastException only
     * when its value is read. The scope given at construction is used, not effectScope.
     */
    override suspend fun invoke(effectScope: CoroutineScope) = notificationCollector(
        listState, notifications as List<NotificationItem>, scope, page as MutableState<Int>,
        isLoading as MutableState<Boolean>, hasMore as MutableState<Boolean>,
    )
}

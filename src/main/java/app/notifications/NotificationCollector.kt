package app.notifications

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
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
    // Emits only when the last visible index changes. With an empty list, items.size - 1 is -1, so
    // any visible item qualifies.
    snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
        .collectLatest { lastVisibleIndex ->
            if (lastVisibleIndex != null && lastVisibleIndex >= items.size - 1 && hasMore.value && !isLoading.value) {
                // This flag is the only effect here. While it stays true, further scroll emissions
                // cannot trigger again.
                isLoading.value = true
            }
        }
}

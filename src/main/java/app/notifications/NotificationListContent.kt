/*
 * Builds the notification list's lazy content: one row per loaded item, then a loading footer,
 * then an end-of-list footer. NotificationListContent adapts this to a plain function of
 * LazyListScope.
 */
package app.notifications

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

// 通知列表的 LazyColumn 内容
private fun LazyListScope.notificationListContent(
    items: List<NotificationItem>,
    isLoading: State<Boolean>,
    hasMore: State<Boolean>
) {
    // 通知列表项
    items(items.size) { index ->
        NotificationRow(items, index)
    }

    // 加载指示器
    if (isLoading.value) {
        // The footer follows the rows, so it sits at index items.size.
        item { LoadingFooter() }
    }

    // 没有更多数据提示
    if (!hasMore.value && items.isNotEmpty()) {
        // This is hidden on an empty list. It can show together with the loading footer.
        item { NoMoreFooter() }
    }
}

/** The notification list's content, as the page builds it. */
@Suppress("UNCHECKED_CAST")
class NotificationListContent(
    private val items: List<*>,
    private val isLoading: State<*>,
    private val hasMore: State<*>,
) : (LazyListScope) -> Unit {
    /**
     * These unchecked casts fail only when an element or value is read.
     */
    override fun invoke(scope: LazyListScope) =
        scope.notificationListContent(items as List<NotificationItem>, isLoading as State<Boolean>, hasMore as State<Boolean>)
}

/*
 * The first-page load the notifications screen runs on entry. invoke ignores the effect's own
 * scope and passes the captured scope, the loading and hasMore flags, the page counter and the
 * list, in that order, to app.ui.message's loadNotificationPage.
 */
package app.notifications

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.message.loadNotificationPage
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The notifications page's entry effect: loads the first page. */
@Suppress("UNUSED_PARAMETER")
class NotificationsEntryLoad(
    private val isLoading: MutableState<Any?>,
    private val hasMore: MutableState<Any?>,
    private val page: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val notifications: SnapshotStateList<Any?>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) = loadNotificationPage(scope, isLoading, hasMore, page, notifications)
}

/*
 * Builds the notifications screen. MessageItem draws one notification as a card with a header row
 * of a tinted icon, the title and a relative time from createdTime, followed by the body text.
 * NotificationsContent remembers the list, the isLoading, page and hasMore states and a coroutine
 * scope, passes them to two effect blocks keyed on a constant and on the list state, and shows a
 * header above either an empty placeholder or the list. loadNotificationPage launches a page load
 * when none is running, hasMore is true and a logged-in user passes the userId checks. Standalone
 * helpers parse path data, test packed float pairs, adjust typeface weight, suppress layout and
 * convert unsigned longs.
 */
package app.ui.message

import E.e0_2
import E.g0_2
import S.a1_2
import V.Q
import V.X_2
import V.h0_2
import V.m0_2
import V.*
import android.content.res.Configuration
import android.graphics.Path
import android.graphics.Typeface
import android.os.Build
import android.view.ViewGroup
import E.FillElement
import E.LayoutWeightElement
import app.core.AppContextHolder
import app.notifications.NotificationsEntryLoad
import app.notifications.NotificationsScrollLoad
import app.notifications.NotificationPageLoad
import app.notifications.NotificationsBackIcon
import app.notifications.NotificationsPageRestart
import app.notifications.NotificationItem
import app.notifications.NotificationListContent
import app.ui.locations.emitThenGetString
import app.ui.locations.nextReplaceGroup
import app.ui.locations.updateCompositeKeyHash
import com.jalvolix.data.model.UserState
import kotlinx.coroutines.CoroutineScope

/**
 * Gates the pre-API-29 suppressLayout attempt in setLayoutSuppressedCompat; it starts true.
 */
@JvmField
var reflectionEnabled = true

/**
 * The card is an outer column holding a header row (icon box, an E.b_2.a call with 10f, the
 * weighted title, the relative time), then an E.b_2.a call with smallSpacing, then the content
 * text.
 */
fun MessageItem(item: NotificationItem, composer: V.p_2, changed: Int) {
    composer.S(1311207348)
    // The body is skipped only when the low two bits of the change mask equal 2 and the composer
    // allows skipping. The restart lambda below is still registered either way.
    if (((changed or (if (composer.f(item)) 4 else 2)) and 3) == 2 && composer.x()) {
        // Reached only when the low bits are 2: for example, changed 0 with composer.f(item) false
        // gives 0 or 2 = 2, while changed 1 gives 3 and composer.f(item) true gives 4 with low
        // bits 0, and both of those run the body.
        composer.L()
    } else {
        val modifierCompanion = h0.l_2.a
        val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c_2.a
        // The same 14f is passed to J.e_2.a for the card and used as the icon size below, so
        // editing it changes both.
        val cornerRadius = 14f
        val cardModifier = androidx.compose.foundation.layout.b_2.c(
            androidx.compose.foundation.a_2.b(
                j3.e_2.l(fillMaxWidth, J.e_2.a(cornerRadius)), o0.t_2.d, app.graphics.M_2.a
            ), 16f
        )
        // The policy, composer.P, the locals and the modifier are all read before U() opens the
        // node, and every later node in this file follows the same read-then-open order.
        val columnPolicy = E.q_2.a(E.h_2.b, h0.b_2.o, composer, 0)
        val columnKeyHash = composer.P
        val columnLocals: h0_2 = composer.m()
        val columnModifier = h0.a_2.c(composer, cardModifier)
        // This one nodeFactory is used for the column, the row and the icon box alike.
        val nodeFactory = G0.j.b
        // When composer.O is set, a new layout node is created from nodeFactory; otherwise the
        // existing node is reused. The measure policy, locals, key hash and modifier are then
        // written onto it in that order.
        composer.U()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.d0()
        }
        // The four setter references are fetched once here and reused for the row and box, so all
        // three nodes get their values through the same setters.
        val setMeasurePolicy = G0.j.f
        V.d_2.Q(setMeasurePolicy, composer, columnPolicy)
        val setLocals = G0.j.e
        V.d_2.Q(setLocals, composer, columnLocals)
        val setKeyHash = G0.j.g
        // The key hash is written on insertion, or when the stored value no longer matches the
        // current one.
        if (composer.O || composer.G() != columnKeyHash) {
            updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = G0.j.d
        V.d_2.Q(setModifier, composer, columnModifier)
        val centerVertically = h0.b_2.n
        val rowPolicy: g0_2 = e0_2.b(E.h_2.a, centerVertically, composer, 48)
        // composer.P is read afresh just before each node opens, and that reading is what the
        // node's key-hash check compares against.
        val rowKeyHash = composer.P
        val rowLocals: h0_2 = composer.m()
        val rowModifier = h0.a_2.c(composer, fillMaxWidth)
        composer.U()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.d0()
        }
        V.d_2.Q(setMeasurePolicy, composer, rowPolicy)
        V.d_2.Q(setLocals, composer, rowLocals)
        if (composer.O || composer.G() != rowKeyHash) {
            updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        V.d_2.Q(setModifier, composer, rowModifier)
        val iconBoxSize = androidx.compose.foundation.layout.c_2.f(modifierCompanion, 32f)
        val iconBackground = app.graphics.M_2.d(4294961384L)
        // smallSpacing serves both the icon box here and the E.b_2.a call after the header row, so
        // one value drives both.
        val smallSpacing = 8f
        val iconBoxModifier = androidx.compose.foundation.a_2.b(iconBoxSize, iconBackground, J.e_2.a(smallSpacing))
        val boxPolicy = E.m_2.e(h0.b_2.h, false)
        val boxKeyHash = composer.P
        val boxLocals: h0_2 = composer.m()
        val boxModifier = h0.a_2.c(composer, iconBoxModifier)
        composer.U()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.d0()
        }
        V.d_2.Q(setMeasurePolicy, composer, boxPolicy)
        V.d_2.Q(setLocals, composer, boxLocals)
        if (composer.O || composer.G() != boxKeyHash) {
            updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        V.d_2.Q(setModifier, composer, boxModifier)
        // The same drawable id is used for the empty-list placeholder in NotificationsContent,
        // there with a different tint and a 48f size.
        val icon = B2.f_2.G(2131230915, 0, composer)
        val iconTint = app.graphics.M_2.d(4294916912L)
        S.y_2.a(icon, null, androidx.compose.foundation.layout.c_2.f(modifierCompanion, cornerRadius), iconTint, composer, 3504)
        // Closes the icon Box. Each p(true) ends the most recently opened node, so these calls
        // must mirror the open order: Box, then Row, then Column.
        composer.p(true)
        E.b_2.a(composer, androidx.compose.foundation.layout.c_2.f(modifierCompanion, 10f))
        val title = item.title
        val titleWeight = U0.k_2.h
        val titleSize = a.a_2.O(14)
        val titleColor = app.graphics.M_2.d(4279900698L)
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        // LayoutWeightElement(1.0f) gives the title the row's leftover width, so the time text
        // that follows keeps its own width at the end of the row.
        a1_2.b(title, LayoutWeightElement(1.0f), titleColor, titleSize, titleWeight, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 200064,
            3120, 120784)
        val createdTime = item.createdTime
        // Stays "a moment ago" when createdTime is zero or negative, when it lies in the future
        // (negative elapsed), or when less than one minute has passed.
        var timeAgo = "a moment ago"
        if (createdTime > 0L) {
            val elapsed = System.currentTimeMillis() - createdTime
            if (elapsed >= 0L) {
                // Months count as 30 days and years as 12 of those, so a year is 360 days. For
                // example, 45 days elapsed gives months = 1 and the text "a month ago". 400 days
                // gives "a year ago".
                val hourMillis = 60 * 60000L
                val dayMillis = 24 * hourMillis
                val monthMillis = 30 * dayMillis
                val years = elapsed / (12 * monthMillis)
                val months = elapsed / monthMillis
                // Months are tested before weeks: 35 days gives months = 1 and "a month ago",
                // while 20 days gives months = 0, weeks = 2 and "2 weeks ago".
                val weeks = elapsed / (7 * dayMillis)
                val days = elapsed / dayMillis
                val hours = elapsed / hourMillis
                // Every count truncates: 119 seconds gives minutes = 1 and "a minute ago", and 59
                // seconds leaves the default text.
                val minutes = elapsed / 60000L
                // The largest unit with a count of at least one wins. 90 minutes gives hours = 1,
                // so the minutes count is never shown for it.
                if (years >= 1L) {
                    timeAgo = if (years == 1L) "a year ago" else "$years years ago"
                } else if (months >= 1L) {
                    timeAgo = if (months == 1L) "a month ago" else "$months months ago"
                } else if (weeks >= 1L) {
                    timeAgo = if (weeks == 1L) "a week ago" else "$weeks weeks ago"
                } else if (days >= 1L) {
                    timeAgo = if (days == 1L) "a day ago" else "$days days ago"
                } else if (hours >= 1L) {
                    timeAgo = if (hours == 1L) "a hour ago" else "$hours hours ago"
                } else if (minutes >= 1L) {
                    timeAgo = if (minutes == 1L) "a minute ago" else "$minutes minutes ago"
                }
            }
        }
        val timeSize = a.a_2.O(11)
        a1_2.b(timeAgo, null, app.graphics.M_2.d(4287269518L), timeSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0,
            131058)
        // Closes the header Row opened above.
        composer.p(true)
        // Sits in the outer column between the closed header row and the content text.
        E.b_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, smallSpacing))
        val contentSize = a.a_2.O(13)
        val contentColor = app.graphics.M_2.d(4282729801L)
        val contentLineHeight = a.a_2.O(18)
        // Only this text passes contentLineHeight in the position where the title and time calls
        // pass 0L.
        a1_2.b(item.content, null, contentColor, contentSize, null, 0L, null, null, contentLineHeight, 0, false, 0, 0, null, composer, 3456, 6, 130034)
        // Closes the card column, the first node opened in this branch.
        composer.p(true)
    }
    val restartScope: m0_2? = composer.r()
    if (restartScope != null) {
        // On recomposition this block calls MessageItem again with the same item and change mask.
        restartScope.d = MessageItemBlock(changed, 3, item)
    }
}

/**
 * Remembered values are read in a fixed order (list, isLoading, page, hasMore, scope, then the two
 * effect blocks), each read followed by its own empty check; only the two effect blocks are
 * rebuilt when their change checks report true, the others are built once.
 */
fun NotificationsContent(onBack: G4.a_2, composer: V.p_2, changed: Int) {
    composer.S(859007373)
    // dirty ORs the caller's mask with 4 when onBack differs from the stored value, and 2
    // otherwise.
    val dirty = changed or (if (composer.h(onBack)) 4 else 2)
    // For example, changed 0 with composer.h(onBack) false gives dirty 2, so skipping depends on
    // composer.x(); with it true, dirty is 4, the low bits are 0 and the body runs.
    if ((dirty and 3) == 2 && composer.x()) {
        composer.L()
    } else {
        // Every remembered slot below is checked by identity against this one marker value.
        val empty = V.l_2.a
        composer.Q(2068895656)
        var rememberedList = composer.G()
        // Each remembered slot is created only the first time the slot is empty, so the list and
        // the three state holders survive recomposition.
        if (rememberedList === empty) {
            // This single f0.r_2 instance is what both effect blocks, the list content and the
            // emptiness check below all receive.
            rememberedList = f0.r_2()
            composer.a0(rememberedList)
        }
        val notifications = rememberedList as f0.r_2
        var rememberedLoading = nextReplaceGroup(2068897911, composer, false)
        val policy = Q.i
        if (rememberedLoading === empty) {
            // isLoading starts false and hasMore true, exactly the pair loadNotificationPage
            // requires before launching; page starts at 1.
            rememberedLoading = V.d_2.J(false, policy)
            composer.a0(rememberedLoading)
        }
        val isLoading = rememberedLoading as X_2
        var rememberedPage = nextReplaceGroup(2068899603, composer, false)
        if (rememberedPage === empty) {
            rememberedPage = V.d_2.J(1, policy)
            composer.a0(rememberedPage)
        }
        val page = rememberedPage as X_2
        var rememberedHasMore = nextReplaceGroup(2068901206, composer, false)
        if (rememberedHasMore === empty) {
            rememberedHasMore = V.d_2.J(true, policy)
            composer.a0(rememberedHasMore)
        }
        val hasMore = rememberedHasMore as X_2
        // Ends the group opened at 2068895656.
        composer.p(false)
        // The same listState keys the load-more effect and is passed to s2.D_2.b for the list, so
        // both refer to one object.
        val listState = F.C_2.a(composer)
        var rememberedScope = composer.G()
        if (rememberedScope === empty) {
            // Built only when the slot check finds the marker, then wrapped in V.w_2; every later
            // use takes the scope back out of its d field.
            val compositionScope = V.d_2.y(composer)
            val scopeHolder = V.w_2(compositionScope)
            composer.a0(scopeHolder)
            rememberedScope = scopeHolder
        }
        val scope = (rememberedScope as V.w_2).d
        val unit = t4.y_2.a
        composer.Q(2068941571)
        val scopeChanged = composer.h(scope)
        var initialLoad = composer.G()
        // The initial-load effect is rebuilt when the scope changes. It is keyed on a constant, so
        // it launches only once per composition lifetime.
        if (scopeChanged || initialLoad === empty) {
            initialLoad = NotificationsEntryLoad(isLoading, hasMore, page, scope, notifications, null)
            composer.a0(initialLoad)
        }
        // The slot value is cast to G4.e_2 whether just built or read back, so that slot may hold
        // nothing else or the cast throws.
        val initialLoadEffect = initialLoad as G4.e_2
        composer.p(false)
        V.d_2.e(initialLoadEffect, composer, unit)
        // keysChanged joins its two checks with or, which is not short-circuit in Kotlin, so
        // composer.h(scope) runs even when composer.f(listState) already returned true.
        composer.Q(2068943256)
        // The load-more effect is rebuilt and relaunched whenever listState or scope changes.
        val keysChanged = composer.f(listState) or composer.h(scope)
        var loadMore = composer.G()
        if (keysChanged || loadMore === empty) {
            loadMore = NotificationsScrollLoad(listState, notifications, scope, isLoading, hasMore, page, null)
            composer.a0(loadMore)
        }
        val loadMoreEffect = loadMore as G4.e_2
        composer.p(false)
        V.d_2.e(loadMoreEffect, composer, listState)
        val modifierCompanion = h0.l_2.a
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
        val backgroundModifier = androidx.compose.foundation.a_2.b(fillMaxSize, app.graphics.M_2.d(4294111991L), app.graphics.M_2.a)
        // The outer column repeats the node sequence from MessageItem: read the four values, open
        // the node, then write policy, locals, key hash and modifier.
        val columnPolicy = E.q_2.a(E.h_2.b, h0.b_2.o, composer, 0)
        val columnKeyHash = composer.P
        val columnLocals: h0_2 = composer.m()
        val columnModifier = h0.a_2.c(composer, backgroundModifier)
        val nodeFactory = G0.j.b
        composer.U()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.d0()
        }
        val setMeasurePolicy = G0.j.f
        V.d_2.Q(setMeasurePolicy, composer, columnPolicy)
        val setLocals = G0.j.e
        V.d_2.Q(setLocals, composer, columnLocals)
        val setKeyHash = G0.j.g
        if (composer.O || composer.G() != columnKeyHash) {
            updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = G0.j.d
        V.d_2.Q(setModifier, composer, columnModifier)
        val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c_2.a
        val smallPadding = 8f
        val headerModifier = androidx.compose.foundation.layout.b_2.d(fillMaxWidth, smallPadding, 4f)
        val centerVertically = h0.b_2.n
        val rowPolicy: g0_2 = e0_2.b(E.h_2.a, centerVertically, composer, 48)
        val rowKeyHash = composer.P
        val rowLocals: h0_2 = composer.m()
        val rowModifier = h0.a_2.c(composer, headerModifier)
        composer.U()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.d0()
        }
        V.d_2.Q(setMeasurePolicy, composer, rowPolicy)
        V.d_2.Q(setLocals, composer, rowLocals)
        if (composer.O || composer.G() != rowKeyHash) {
            updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        V.d_2.Q(setModifier, composer, rowModifier)
        // dirty and 0xe keeps bits 1 through 3, where onBack's 4 or 2 was ORed in: with changed 0,
        // a changed onBack passes 4 and an unchanged one passes 2, each ORed with 0x30000.
        S.C_2.c(onBack, null, false, null, NotificationsBackIcon.iconContent, composer, (dirty and 0xe) or 0x30000, 30)
        val title = a.a_2.f0(2131951987, composer)
        val titleSize = a.a_2.O(17)
        val titleWeight = U0.k_2.h
        val titleColor = app.graphics.M_2.d(4279900698L)
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        // Weighted like the card title, so it takes the width left between the S.C_2.c call and
        // the 48f element emitted next.
        a1_2.b(title, LayoutWeightElement(1.0f), titleColor, titleSize, titleWeight, 0L, null, a1.g_2(3), 0L, 0, false, 0, 0, null, composer,
            200064, 0, 130512)
        // iconSize, 48f, sizes both the element after the title and the placeholder icon further
        // down.
        val iconSize = 48f
        E.m_2.a(androidx.compose.foundation.layout.c_2.f(modifierCompanion, iconSize), composer, 6)
        // Closes the header row.
        composer.p(true)
        // Both branches below emit inside this fill-size box, so it is opened before the emptiness
        // check and closed after both.
        val boxPolicy = E.m_2.e(h0.b_2.d, false)
        val boxKeyHash = composer.P
        val boxLocals: h0_2 = composer.m()
        val boxModifier = h0.a_2.c(composer, fillMaxSize)
        composer.U()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.d0()
        }
        V.d_2.Q(setMeasurePolicy, composer, boxPolicy)
        V.d_2.Q(setLocals, composer, boxLocals)
        if (composer.O || composer.G() != boxKeyHash) {
            updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        V.d_2.Q(setModifier, composer, boxModifier)
        // The empty placeholder shows only when the list is empty and nothing is loading. During
        // the first load, the (empty) list branch is shown instead.
        if (notifications.isEmpty() && !(isLoading.value as Boolean)) {
            // Each branch opens its own group key, this one and -847430067 below, and ends it with
            // p(false), so the two branches never share a group.
            composer.Q(-848324944)
            val centerHorizontally = h0.b_2.p
            val emptyPolicy = E.q_2.a(E.h_2.c, centerHorizontally, composer, 54)
            val emptyKeyHash = composer.P
            val emptyLocals: h0_2 = composer.m()
            val emptyModifier = h0.a_2.c(composer, fillMaxSize)
            composer.U()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.d0()
            }
            V.d_2.Q(setMeasurePolicy, composer, emptyPolicy)
            V.d_2.Q(setLocals, composer, emptyLocals)
            if (composer.O || composer.G() != emptyKeyHash) {
                updateCompositeKeyHash(emptyKeyHash, composer, emptyKeyHash, setKeyHash)
            }
            V.d_2.Q(setModifier, composer, emptyModifier)
            val emptyIcon = B2.f_2.G(2131230915, 0, composer)
            val emptyIconTint = app.graphics.M_2.d(4291940818L)
            S.y_2.a(emptyIcon, null, androidx.compose.foundation.layout.c_2.f(modifierCompanion, iconSize), emptyIconTint, composer, 3504)
            val emptyText = emitThenGetString(modifierCompanion, 12f, composer, 2131951979, composer)
            val emptyTextSize = a.a_2.O(15)
            a1_2.b(emptyText, null, app.graphics.M_2.d(4287269518L), emptyTextSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0,
                131058)
            composer.p(true)
            // The first call closes the placeholder Column; the second ends the group started at
            // -848324944.
            composer.p(false)
        } else {
            composer.Q(-847430067)
            val listModifier = androidx.compose.foundation.layout.b_2.d(fillMaxSize, 16f, smallPadding)
            val itemSpacing = E.e_2(10f)
            composer.Q(-1274252940)
            var rememberedContent = composer.G()
            // Remembered with no keys. It holds the same notifications, isLoading and hasMore
            // objects, which are themselves remembered and never replaced.
            if (rememberedContent === empty) {
                rememberedContent = NotificationListContent(notifications, isLoading, hasMore)
                composer.a0(rememberedContent)
            }
            val listContent = rememberedContent as G4.c_2
            composer.p(false)
            s2.D_2.b(100687878, 236, null, itemSpacing, null, listState, listContent, composer, null, listModifier, false)
            // Ends the -847430067 group; the inner -1274252940 group around listContent was
            // already ended above.
            composer.p(false)
        }
        // Closes the content Box, then the outer Column.
        composer.p(true)
        composer.p(true)
    }
    // The restart captures the original changed rather than dirty, together with onBack and 2.
    val restartScope: m0_2? = composer.r()
    if (restartScope != null) {
        restartScope.d = NotificationsPageRestart(onBack, changed, 2)
    }
}

// Packs two floats into one long: x in the high 32 bits, y in the low 32 bits.
fun packFloats(x: Float, y: Float): Long {
    // floatToRawIntBits keeps NaN bit patterns as they are rather than collapsing them, so
    // distinct NaNs stay distinct once packed.
    val high = java.lang.Float.floatToRawIntBits(x).toLong()
    // The mask keeps only y's low 32 bits. Without it, a negative y would sign-extend and
    // overwrite x in the high half.
    return (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * The checks run in order: not loading, hasMore, logged in, then the userId tests; any failing
 * check returns without touching any state.
 */
fun loadNotificationPage(scope: CoroutineScope, isLoading: X_2, hasMore: X_2, page: X_2, notifications: f0.r_2) {
    // Nothing happens while a load is running or after hasMore turns false. isLoading is set
    // before the coroutine launches, so a second call arriving in the meantime returns early.
    if (!(isLoading.value as Boolean) && (hasMore.value as Boolean)) {
        // The user state is fetched on every call, so a logout between calls stops later loads at
        // the isLogin check.
        val userState: UserState = AppContextHolder.getInstance().appState.userState
        if (userState.isLogin) {
            val userId = userState.userId
            // Requires a logged-in user with a non-null userId that also fails the O4.m_2.I0
            // check.
            if (userId != null && !O4.m_2.I0(userId)) {
                // This function only ever sets isLoading to true; NotificationPageLoad receives
                // isLoading and hasMore along with userState, page and notifications.
                isLoading.value = true
                R4.C_2.t(scope, null, null, NotificationPageLoad(userState, page, notifications, hasMore, isLoading, null), 3)
            }
        }
    }
}

/**
 * Compares only the node types and the parameter counts, never the parameter values. If either
 * array is null the result is false, even when both are null.
 */
fun equalPathNodes(a: Array<t1.d_2>?, b: Array<t1.d_2>?): Boolean {
    // Different lengths are rejected before any node pair is compared, and the loop stops at the
    // first mismatching pair.
    if (a != null && b != null) {
        if (a.size != b.size) {
            return false
        }
        for (i in a.indices) {
            val nodeA = a[i]
            val type = nodeA.a
            val nodeB = b[i]
            if (type != nodeB.a || nodeA.b.size != nodeB.b.size) {
                return false
            }
        }
        return true
    }
    return false
}

/**
 * A NaN value fails both comparisons and comes back as NaN. If min exceeds max, a value below min
 * returns min because that test runs first.
 */
fun clamp(value: Float, min: Float, max: Float): Float {
    if (value < min) {
        return min
    }
    if (value > max) {
        return max
    }
    return value
}

/**
 * Same order of checks as the Float overload; getTypeface calls it with bounds 1 and 1000.
 */
fun clamp(value: Int, min: Int, max: Int): Int {
    if (value < min) {
        return min
    }
    if (value > max) {
        return max
    }
    return value
}

/**
 * Truncates or zero-pads to the given length. For example, [1, 2, 3] resized to 5 gives [1, 2, 3,
 * 0, 0]. A negative length throws.
 */
fun resizeFloats(arr: FloatArray, length: Int): FloatArray {
    if (length < 0) {
        throw IllegalArgumentException()
    }
    val length2: Int = arr.size
    if (length2 < 0) {
        throw ArrayIndexOutOfBoundsException()
    }
    val min: Int = Math.min(length, length2)
    // A new FloatArray holds 0f in every slot, which supplies the padding; arraycopy then fills
    // only the first min entries.
    val fArray = FloatArray(length)
    System.arraycopy(arr, 0, fArray, 0, min)
    return fArray
}

/**
 * Splits at command letters and parses each chunk's numbers. For example, "M1,2L3-4" yields M with
 * [1, 2] and L with [3, -4].
 */
fun parsePathNodes(str: String): Array<t1.d_2> {
    val arrayList = ArrayList<t1.d_2>()
    // end starts at 1 so the command letter at position 0 is never taken as a boundary; each chunk
    // then runs from one letter up to the next.
    var end = 1
    var start = 0
    // For example, "Z" alone never enters this loop and yields one Z node from the trailing check,
    // and "" yields an empty array.
    while (end < str.length) {
        // Advance to the next command letter; 'e' and 'E' belong to exponents.
        while (end < str.length) {
            val c = str[end]
            // (c - 90) * (c - 65) <= 0 holds exactly for 'A'..'Z', and the second product holds
            // for 'a'..'z'.
            if (((c.code - 90) * (c.code - 65) <= 0 || (c.code - 122) * (c.code - 97) <= 0) && c != 'e' && c != 'E') {
                break
            }
            end++
        }
        // Trimming removes every character at or below the space character, including tabs and
        // newlines.
        val substring = str.substring(start, end).trim { it <= ' ' }
        if (substring.isNotEmpty()) {
            // z and Z close the path and take no numbers.
            val params: FloatArray = if (substring[0] != 'z' && substring[0] != 'Z') {
                try {
                    // The chunk length is an upper bound on how many numbers it can contain.
                    val results = FloatArray(substring.length)
                    val length = substring.length
                    // index starts at 1 to skip the chunk's command letter.
                    var index = 1
                    var count = 0
                    while (index < length) {
                        var pos = index
                        var inExponent = false
                        var seenDot = false
                        var endOfNumber = false
                        var nextStartsHere = false
                        while (pos < substring.length) {
                            val c = substring[pos]
                            if (c != ' ') {
                                if (c != 'E' && c != 'e') {
                                    when (c) {
                                        ',' -> {
                                            inExponent = false
                                            endOfNumber = true
                                        }
                                        '-' -> {
                                            // A minus sign not following an exponent starts a new number.
                                            if (pos != index && !inExponent) {
                                                inExponent = false
                                                endOfNumber = true
                                                nextStartsHere = true
                                            } else {
                                                inExponent = false
                                            }
                                        }
                                        '.' -> {
                                            // A second dot starts a new number.
                                            if (!seenDot) {
                                                inExponent = false
                                                seenDot = true
                                            } else {
                                                // For example, "0.5.5" ends the first number at the
                                                // second dot, giving 0.5, and the next scan reads
                                                // ".5", also 0.5.
                                                inExponent = false
                                                endOfNumber = true
                                                nextStartsHere = true
                                            }
                                        }
                                        else -> inExponent = false
                                    }
                                } else {
                                    // Because inExponent is now set, a following '-' stays in this
                                    // number, so "1e-5" parses as one value rather than two.
                                    inExponent = true
                                }
                            } else {
                                inExponent = false
                                endOfNumber = true
                            }
                            if (endOfNumber) {
                                break
                            }
                            pos++
                        }
                        // index equals pos when a separator follows another, as in "1,,2" or ",
                        // 2"; no number is stored then.
                        if (index < pos) {
                            // A lone "-" reaches parseFloat as the whole piece, as in "M-,1", and
                            // its NumberFormatException is rewrapped by the catch below.
                            results[count] = java.lang.Float.parseFloat(substring.substring(index, pos))
                            count++
                        }
                        // When the character at pos begins the next number (a '-' or a second
                        // '.'), it is kept. Otherwise the separator is skipped.
                        index = if (nextStartsHere) pos else pos + 1
                    }
                    // The array is cut to count, so "M1 2" yields exactly two values even though
                    // results had room for four.
                    resizeFloats(results, count)
                } catch (e: NumberFormatException) {
                    // The message names only the failing chunk, not the whole path string.
                    throw RuntimeException("error in parsing \"" + substring + "\"", e)
                }
            } else {
                // An empty array, never null, so every node carries a params array.
                FloatArray(0)
            }
            val type = substring[0]
            // The letter is stored as written, so upper and lower case commands stay distinct in
            // the node.
            arrayList.add(t1.d_2(type, params))
        }
        // The next chunk starts at the letter just found, and end moves past it so the inner scan
        // does not stop on that same letter.
        start = end
        end++
    }
    // Handles a command letter that is the last character of the string, such as the final Z in
    // "M1,2Z", which the main loop never reaches as a chunk.
    if (end - start == 1 && start < str.length) {
        val type = str[start]
        val params = FloatArray(0)
        arrayList.add(t1.d_2(type, params))
    }
    return arrayList.toTypedArray()
}

fun createPath(pathData: String): Path {
    // A fresh Path on every call; it is handed with the nodes to t1.d_2.b and that same Path is
    // returned.
    val path = Path()
    // Errors thrown by the parser are outside the try below, so they carry only the chunk message.
    val nodes = parsePathNodes(pathData)
    try {
        t1.d_2.b(nodes, path)
        return path
    } catch (e: RuntimeException) {
        // Errors from t1.d_2.b are rewrapped with the full path string.
        throw RuntimeException("Error in parsing " + pathData, e)
    }
}

fun copyPathNodes(source: Array<t1.d_2>): Array<t1.d_2?> {
    // Each slot receives a new t1.d_2 built from the matching source node, so result never holds
    // the source references.
    val result = arrayOfNulls<t1.d_2>(source.size)
    for (i in source.indices) {
        // Every slot is filled, so no null entries remain despite the nullable element type.
        result[i] = t1.d_2(source[i])
    }
    return result
}

// True when neither of the two packed floats has an all-ones exponent (infinity or NaN).
fun isFinite(packed: Long): Boolean {
    // After the xor, a 32-bit half is zero exactly when its exponent was all ones. The
    // subtract-and-mask trick detects a zero half. For example, packFloats(1f, Float.NaN) gives
    // false.
    val exponents = (packed and 0x7f8000007f800000L) xor 0x7f8000007f800000L
    return (exponents.inv() and (exponents - 4294967297L) and -0x7fffffff80000000L) == 0L
}

fun isSpecified(packed: Long): Boolean {
    // The mask clears the sign bit of each half, so the comparison ignores both signs.
    return (packed and 0x7fffffff7fffffffL) != 9205357640488583168L
}

/**
 * Uses the same mask and constant as isSpecified, so for any packed value exactly one of the two
 * is true.
 */
fun isUnspecified(packed: Long): Boolean {
    return (packed and 0x7fffffff7fffffffL) == 9205357640488583168L
}

/**
 * The && chain stops at its first false operand, so fontWeightAdjustment, which the platform
 * defines from API 31, is read only after the version check passes.
 */
fun getTypeface(configuration: Configuration, typeface: Typeface?): Typeface? {
    // Int.MAX_VALUE is the platform's marker for an undefined adjustment, and zero means nothing
    // to change. In either case, before API 31, or with a null typeface, the result is null.
    if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE
        && configuration.fontWeightAdjustment != 0 && typeface != null) {
        val weight: Int = typeface.weight
        // Typeface.create accepts weights from 1 to 1000. For example, weight 400 with an
        // adjustment of +300 gives 700, and 900 + 300 is clamped to 1000.
        return Typeface.create(typeface, clamp(configuration.fontWeightAdjustment + weight, 1, 1000),
            typeface.isItalic)
    }
    return null
}

fun setLayoutSuppressedCompat(viewGroup: ViewGroup, suppress: Boolean) {
    // From API 29 the call is made directly and reflectionEnabled is ignored.
    if (Build.VERSION.SDK_INT >= 29) {
        viewGroup.suppressLayout(suppress)
        return
    }
    if (reflectionEnabled) {
        try {
            // Only NoSuchMethodError is caught; any other error from this call propagates to the
            // caller.
            viewGroup.suppressLayout(suppress)
            return
        } catch (e: NoSuchMethodError) {
            // After the first NoSuchMethodError, later calls in the process do nothing, because
            // the flag is global and never reset.
            reflectionEnabled = false
            return
        }
    }
}

// Interprets the long as unsigned and converts it to a double.
fun unsignedToDouble(value: Long): Double {
    // Shifting right by 11 without sign extension keeps the high part non-negative and exact in a
    // double. The low 11 bits are then added back. For example, -1L gives about
    // 1.8446744073709552E19.
    return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
}

// Joins the invented package runtime.* to androidx.compose.runtime (Composer and its members under other
// names, Composer.Empty, structuralEqualityPolicy, mutableStateOf, MutableState, the rememberCoroutineScope holder).
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import kotlinx.coroutines.CoroutineScope

typealias ComposeContext = Composer

typealias MutableValue = MutableState<Any?>

typealias ScopeHolder = V.w_2

fun Composer.isSkipping(): Boolean = skipping

/**
 * Closes only node or replace groups; restart, movable and reusable groups need Composer's own end
 * calls.
 */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.startNode() = startReusableNode()

// Writing block is updateScope(block)
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.block: Function2<*, *, *>
    get() = throw UnsupportedOperationException("the restart block is write-only")
    set(block) = updateScope(block as (Composer, Int) -> Unit)

object ComposerKeys {
    @JvmField
    val empty: Any = Composer.Empty
}

object StatePolicy {
    @JvmField
    val structural: SnapshotMutationPolicy<Any?> = V.Q.i
}

object RuntimeKit {
    @JvmStatic
    fun createState(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> = V.d_2.J(value, policy)

    @JvmStatic
    fun createScope(composer: Composer): CoroutineScope = V.d_2.y(composer)

    @JvmStatic
    fun applyUpdate(block: Function2<*, *, *>, composer: Composer, value: Any?) = V.d_2.Q(block, composer, value)
}

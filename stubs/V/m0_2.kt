// Joins V.m0_2 to androidx.compose.runtime.ScopeUpdateScope; writing d is updateScope(block).
package V

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

typealias m0_2 = ScopeUpdateScope

/**
 * Reading d throws, since ScopeUpdateScope offers only updateScope.
 */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Function2<*, *, *>
    get() = throw UnsupportedOperationException("the restart block is write-only")
    set(block) = updateScope(block as (Composer, Int) -> Unit)

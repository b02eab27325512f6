// Joins h0.l_2 to androidx.compose.ui.Modifier's companion, the empty Modifier (h0.l_2.a).
package h0

import androidx.compose.ui.Modifier

/**
 * This object is not Modifier itself, so x.then(this) wraps x rather than returning x as with
 * Modifier.
 */
object l_2 : Modifier by Modifier {
    val a: l_2 get() = this
}

// Joins composition.compose and composableOf to androidx.compose.runtime's Composer and composable lambdas:
// compose() runs a real @Composable with the explicit Composer the decompiled callers hand over.
package composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// A @Composable () -> Unit is compiled as (Composer, Int) -> Unit; changed 0 never skips it.
fun Composer.compose(content: @Composable () -> Unit) {
    composableOf<(Composer, Int) -> Unit>(content)(this, 0)
}

// A ComposableLambda implements every FunctionN, but Kotlin's checked cast to a function type
// counts only its first one (Function2): this cast is unchecked.
@Suppress("UNCHECKED_CAST")
fun <T> composableOf(block: Any?): T = block as T

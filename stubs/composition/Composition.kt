// Joins composition.ButtonColorsHolder(key, block, tracked) to androidx.compose.runtime.internal.composableLambdaInstance;
// compose() runs a real @Composable with the explicit Composer the decompiled callers hand over.
package composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

fun ButtonColorsHolder(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, block)

// A @Composable () -> Unit is compiled as (Composer, Int) -> Unit; changed 0 never skips it.
fun Composer.compose(content: @Composable () -> Unit) {
    composableOf<(Composer, Int) -> Unit>(content)(this, 0)
}

// A ComposableLambda implements every FunctionN, but Kotlin's checked cast to a function type
// counts only its first one (Function2): this cast is unchecked.
@Suppress("UNCHECKED_CAST")
fun <T> composableOf(block: Any?): T = block as T

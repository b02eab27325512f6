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
@Suppress("UNCHECKED_CAST")
fun Composer.compose(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(this, 0)
}

// Joins composition.ButtonColorsHolder(key, block, tracked) to androidx.compose.runtime.internal.composableLambdaInstance.
package composition

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

fun ButtonColorsHolder(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, block)

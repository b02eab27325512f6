// Joins app.composables.ComposableLambdas.rememberComposable to androidx.compose.runtime.internal.rememberComposableLambda.
package app.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    @JvmStatic
    fun rememberComposable(key: Int, block: Any, composer: Composer): ComposableLambda = d0.f_2.c(key, block, composer)
}

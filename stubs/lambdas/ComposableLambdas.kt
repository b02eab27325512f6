// Joins lambdas.ComposableLambdas.rememberLambda to androidx.compose.runtime.internal.rememberComposableLambda.
package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda = d0.f_2.c(key, block, composer)
}

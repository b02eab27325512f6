// Joins U4.h_2 to kotlinx.coroutines.flow.FlowCollector; c(value, continuation) is its emit.
package U4

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

interface h_2 : FlowCollector<Any?> {
    fun c(value: Any?, continuation: Continuation<Any?>): Any?

    override suspend fun emit(value: Any?) {
        suspendCoroutineUninterceptedOrReturn<Any?> { c(value, it) }
    }
}

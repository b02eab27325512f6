// Joins io.nekohasekai.sfa.ui.main.MainViewModel (an R8 name for kotlinx.coroutines' DeferredCoroutine, as
// SuspendToFutureAdapter.launchFuture starts it) to GlobalScope.async(context, start, block).
package io.nekohasekai.sfa.ui.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext

@OptIn(DelicateCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
fun MainViewModel(context: CoroutineContext, start: CoroutineStart, block: Function2<*, *, *>): Deferred<Any?> =
    GlobalScope.async(context, start, block as suspend CoroutineScope.() -> Any?)

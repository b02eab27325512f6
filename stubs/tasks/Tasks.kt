// Joins tasks.StartMode to CoroutineStart and TaskLauncher.launch to CoroutineScope.launch
// (R8's launch$default form: context null for none).
package tasks

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

typealias StartMode = CoroutineStart

object TaskLauncher {
    /**
     * The mask is ignored, and start is always used as given.
     */
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start, block)
}

/*
 * Wraps the splash's startup work as the suspend lambda that a launched effect runs. Invoking it
 * builds a StartupChecker from the stored arguments and runs it in the caller's coroutine, and the
 * continuation argument is accepted but not kept.
 */
package splash

import android.content.Context
import androidx.compose.runtime.MutableState
import app.startup.StartupChecker
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The splash's start effect: the integrity checks, then the app state's start (StartupChecker). */
@Suppress("UNUSED_PARAMETER")
class InitEffect(
    private val initialStatus: String,
    private val context: Context,
    private val onSuccess: () -> Any?,
    private val failureMessage: String,
    private val statusState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        StartupChecker(initialStatus, context, onSuccess, failureMessage, statusState, loadingState, resultState).run()
}

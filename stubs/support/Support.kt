// Joins the invented support.Support to its library calls: futureOf = androidx.concurrent.futures'
// CallbackToFutureAdapter over a Deferred (SuspendToFutureAdapter's), sp = Int.sp packed, stringResource.
package support

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.compose.runtime.Composer
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException

object Support {
    /**
     * Cancelling the returned future leaves the deferred running, unlike SuspendToFutureAdapter,
     * which cancels its coroutine.
     */
    @JvmStatic
    @OptIn(ExperimentalCoroutinesApi::class)
    fun futureOf(deferred: Deferred<Any?>): ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture { completer ->
        deferred.invokeOnCompletion { failure ->
            when (failure) {
                null -> completer.set(deferred.getCompleted())
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(failure)
            }
        }
        deferred
    }

    @JvmStatic
    fun sp(value: Int): Long = a.a_2.O(value)

    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = a.a_2.f0(id, composer)
}

/*
 * Runs body with a value computed from the caller's scope. Each new run in a shared slot cancels
 * the run it replaced and waits for it before going on.
 */
package app.routing

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

private class SingleFlightRunner(
    private val block: (CoroutineScope) -> Any?,
    private val slot: AtomicReference<Flight?>,
    private val body: suspend (Any?) -> Any?,
) {

    suspend fun run(receiver: CoroutineScope): Any? {
        val job = receiver.coroutineContext.job
        val value = block.invoke(receiver)
        val flight = Flight(job, value)
        val previous = slot.getAndSet(flight)
        // Cancel the previous flight and wait until it has finished.
        if (previous != null) {
            previous.job.cancel()
            previous.job.join()
        }
        try {
            return body(flight.value)
        } finally {
            // Clears the slot only while it still holds this flight, so a newer flight is never
            // erased.
            while (!slot.compareAndSet(flight, null)) {
                if (slot.get() !== flight) {
                    break
                }
            }
        }
    }
}

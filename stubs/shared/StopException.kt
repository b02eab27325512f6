// The cancellation that carries a worker's stop reason (WorkManager's own is internal to it).
package shared

import java.util.concurrent.CancellationException

class StopException(val reason: Int) : CancellationException("Worker stopped, reason $reason")

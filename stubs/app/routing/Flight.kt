// The session SingleFlightRunner keeps per call (Compose's SessionMutex.Session is internal to it).
package app.routing

import kotlinx.coroutines.Job

internal class Flight(val job: Job, val value: Any?)

// Joins coroutines.StartMode to kotlinx.coroutines.CoroutineStart.
package coroutines

typealias StartMode = kotlinx.coroutines.CoroutineStart

// Joins dispatch.DispatcherHolder to kotlinx.coroutines' Dispatchers.
package dispatch

import kotlinx.coroutines.Dispatchers

object DispatcherHolder {
    val defaultScheduler = Dispatchers.Default
}

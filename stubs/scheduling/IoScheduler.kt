// Joins scheduling.IoScheduler to kotlinx.coroutines' Dispatchers.IO.
package scheduling

import kotlinx.coroutines.Dispatchers

object IoScheduler {
    val instance = Dispatchers.IO
}

// Joins shared.StartDestinationFinder.find to NavGraph.findStartDestination.
package shared

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination

object StartDestinationFinder {
    fun find(graph: NavGraph): NavDestination = graph.findStartDestination()
}

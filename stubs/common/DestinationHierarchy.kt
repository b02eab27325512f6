// Joins common.DestinationHierarchy.of to NavDestination.hierarchy.
package common

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

object DestinationHierarchy {
    fun of(destination: NavDestination): Sequence<NavDestination> = destination.hierarchy
}

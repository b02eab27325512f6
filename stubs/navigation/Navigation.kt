// Joins the invented package navigation.* to androidx.navigation (NavController, NavGraph, NavGraphBuilder,
// NavOptionsBuilder, NavBackStackEntry, navArgument, NavDestination, NavHostController, NavOptions, Navigator).
package navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

typealias NavController = androidx.navigation.NavController
typealias NavGraph = androidx.navigation.NavGraph
typealias NavGraphBuilder = androidx.navigation.NavGraphBuilder
typealias NavOptionsBuilder = androidx.navigation.NavOptionsBuilder
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
typealias NavArgumentBuilder = androidx.navigation.NavArgumentBuilder
typealias NavDestination = androidx.navigation.NavDestination
typealias NavHostController = androidx.navigation.NavHostController
typealias NavOptions = androidx.navigation.NavOptions
typealias Navigator = androidx.navigation.Navigator<androidx.navigation.NavDestination>

// The NamedNavArgument that navArgument(name) { ... } builds from an already built argument
fun NavArgument(name: String, argument: androidx.navigation.NavArgument): NamedNavArgument = navArgument(name) {
    type = argument.type
    nullable = argument.isNullable
    // Builds a new NavArgument rather than reusing the given one. A default is set only when one
    // is present, because setting it marks it present.
    if (argument.isDefaultValuePresent) defaultValue = argument.defaultValue
}

// Joins navgraph.NavGraphComposables.composable to androidx.navigation.compose.composable (NavGraphBuilder).
package navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import composition.composableOf

/**
 * The mask is ignored: non-null arguments are always passed, while deep links and transitions keep
 * their defaults.
 */
object NavGraphComposables {
    // mask 254 leaves every optional parameter at its default; 252 passes the arguments too
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun composable(builder: NavGraphBuilder, route: String, arguments: List<*>?, content: Any, mask: Int) =
        builder.composable(
            route,
            (arguments ?: emptyList<NamedNavArgument>()) as List<NamedNavArgument>,
            content = composableOf<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(content),
        )
}

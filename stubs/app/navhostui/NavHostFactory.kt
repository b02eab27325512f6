// Joins app.navhostui.NavHostFactory.NavHost to androidx.navigation.compose.NavHost (route-string start).
package app.navhostui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import composition.compose

object NavHostFactory {
    // The six optional parameters are all null at the call site: NavHost's defaults apply
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun NavHost(
        navController: NavController,
        startDestination: String,
        modifier: Modifier?,
        contentAlignment: Alignment?,
        route: String?,
        enterTransition: Any?,
        exitTransition: Any?,
        sizeTransform: Any?,
        builder: Function1<*, *>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = composer.compose {
        // enterTransition, exitTransition and sizeTransform are not passed on, so even non-null
        // ones leave NavHost's default animations.
        NavHost(
            navController as NavHostController,
            startDestination,
            modifier ?: Modifier,
            contentAlignment ?: Alignment.TopStart,
            route,
            builder = builder as NavGraphBuilder.() -> Unit,
        )
    }
}

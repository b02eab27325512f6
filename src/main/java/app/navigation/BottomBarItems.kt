package app.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import composition.composableOf

/**
 * Row content of the bottom bar: one item per tab of AppScreens.bottomNavItems, selected when its
 * route is the current one. A click opens the tab with the options of NavGraphBlock index 1.
 */
class BottomBarItems(
    val route: String?,
    val navController: NavController,
) : (RowScope, Composer, Int) -> Unit {
    private val items: @Composable RowScope.() -> Unit = {
        for (item in AppScreens.bottomNavItems) {
            item as BottomNavItem
            val itemRoute = item.screen.route as String
            val selected = route == itemRoute
            val label = stringResource(item.labelRes)
            NavigationBarItem(
                selected = selected,
                onClick = { navController.navigate(itemRoute, navOptions(NavGraphBlock(navController, 1) as NavOptionsBuilder.() -> Unit)) },
                icon = composable(-1003410149, AuthButtonsContent(0, item, label, selected)),
                label = composable(1540218306, LabelContent(0, label, selected)),
            )
        }
    }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        composableOf<(RowScope, Composer, Int) -> Unit>(items)(scope, composer, changed)

    @Composable
    private fun composable(key: Int, block: Any): @Composable () -> Unit =
        composableOf(rememberComposableLambda(key, true, block))
}

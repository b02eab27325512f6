// Joins app.navhost.NavBackStack's helpers to androidx.navigation.NavController.popBackStack(route, inclusive)
// and navigate(route, navOptions).
package app.navhost;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

public final class NavBackStack {
    private NavBackStack() {}

    public static boolean navigateClear(NavController navController, String route, boolean inclusive) {
        return navController.popBackStack(route, inclusive, false);
    }

    public static void navigate(NavController navController, String route, NavOptions options, int mask) {
        navController.navigate(route, options, null);
    }
}

// Joins app.navcontrol.NavControllerFactory to androidx.navigation.compose.rememberNavController.
package app.navcontrol;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

public final class NavControllerFactory {
    private NavControllerFactory() {}

    public static NavHostController rememberNavController(Navigator[] navigators, Composer composer) {
        return NavHostControllerKt.rememberNavController(navigators, composer, 0);
    }
}

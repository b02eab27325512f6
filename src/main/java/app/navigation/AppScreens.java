/*
 * Builds the top-level composable screens and the bottom navigation bar. A fixed list of three tab
 * items (connect, service, profile) feeds both a static set of their route strings and the bar's
 * items. splashScreen and mainScreen each remember their own NavController. mainScreen reads the
 * controller's current back stack entry and passes the current route, with the controller, into
 * the bottom bar slot. All three composables follow the same pattern: start a restart group, run
 * or skip the body, end the group, and register a restart block if a scope is returned.
 */
package app.navigation;

import app.scope.EmptyNodeList;

import app.material.Scaffold;
import app.material.NavigationBar;

import app.dispatch.ComposeUpdater;
import app.dispatch.ComposerConstants;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;

import app.auth.ui.BottomBarSlot;

import app.ui.CollectionsUtils;
import app.ui.ListUtils;
import app.ui.SetUtils;

import app.graphics.ColorValue;

import app.ui.locations.DispatchAction;
import app.ui.locations.MainScaffoldContent;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function1;

import system.SystemBars;

import androidx.navigation.compose.NavHostControllerKt;

import app.navhostui.NavHostFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class AppScreens {
    /**
     * Tab order follows this array. Each item takes a route, then its label, icon and focused-icon
     * resource IDs, in the order BottomNavItem's constructor names them.
     */
    public static final List bottomNavItems = CollectionsUtils.listOf(new BottomNavItem[]{
            new BottomNavItem(ConnectRoute.connect, 2131951694, 2131231003, 2131231004),
            new BottomNavItem(ServiceRoute.service, 2131952102, 2131231007, 2131231008),
            new BottomNavItem(ProfileRoute.profile, 2131952039, 2131231005, 2131231006)});

    // Route names of the bottom navigation tabs
    public static final Set routeNames;

    static {
        // The list's initial capacity comes from the item list. Each route is cast to String, so
        // an item whose route is not a String makes class initialization throw.
        Collection routes = new ArrayList(ListUtils.sizeOrDefault(bottomNavItems, 10));
        Iterator it = bottomNavItems.iterator();
        while (it.hasNext()) {
            routes.add((String) ((BottomNavItem) it.next()).screen.route);
        }
        routeNames = SetUtils.toSet(routes);
    }

    public static final void splashScreen(int $changed, Composer $composer) {
        $composer.startRestartGroup(1071895342);
        // The body is skipped only when $changed is 0 and the composer allows skipping. Any
        // non-zero $changed forces it to run.
        if ($changed != 0 || !$composer.getSkipping()) {
            NavController navController = NavHostControllerKt.rememberNavController(new Navigator[0], $composer, 0);
            // The NavGraphBlock is kept across recompositions and rebuilt only when a different
            // NavController instance appears or nothing is remembered yet. This keeps the graph
            // builder passed to NavHost as the same object while the controller stays the same.
            $composer.startReplaceableGroup(388330275);
            boolean changed = $composer.changedInstance(navController);
            Object remembered = $composer.rememberedValue();
            if (changed || remembered == ComposerConstants.Empty) {
                remembered = new NavGraphBlock(navController, 0);
                $composer.updateRememberedValue(remembered);
            }
            Function1 graphBuilder = (Function1) remembered;
            $composer.endReplaceableGroup();
            NavHostFactory.NavHost(navController, "splash", null, null, null, null, null, null, graphBuilder, $composer, 0, 1020);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // endRestartGroup can return null. When it doesn't, the scope keeps $changed with
            // selector 8 for restarting.
            scope.updateScope(new EmptyNodeList($changed, 8));
        }
    }

    public static final void mainScreen(int $changed, Composer $composer) {
        $composer.startRestartGroup(1568391098);
        if ($changed != 0 || !$composer.getSkipping()) {
            SystemBars.apply(6, $composer, true);
            NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], $composer, 0);
            NavBackStackEntry entry = (NavBackStackEntry) ComposeUpdater.collectAsState(
                    navController.getCurrentBackStackEntryFlow(),
                    null,
                    null, $composer, 48, 2).getValue();
            NavDestination destination;
            String currentRoute;
            // currentRoute is null when there is no entry or the entry has no destination.
            // Otherwise it is that destination's route.
            if (entry != null && (destination = entry.getDestination()) != null) {
                currentRoute = destination.getRoute();
            } else {
                currentRoute = null;
            }
            // The scaffold gets two remembered composable lambdas: the bottom bar slot, built from
            // currentRoute and the controller, and the main content, built from the controller.
            Scaffold.show(null, null,
                    ComposableLambdaKt.rememberComposableLambda(102889429, true, new BottomBarSlot(currentRoute, navController, 2), $composer, 0),
                    null, null, 0, 0L, 0L,
                    null, ComposableLambdaKt.rememberComposableLambda(574952651, true, new MainScaffoldContent(1, navController), $composer, 0),
                    $composer, 805306752);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new EmptyNodeList($changed, 9));
        }
    }

    public static final void bottomBar(NavController navController, String route, Composer $composer, int $changed) {
        $composer.startRestartGroup(428892251);
        // The body is skipped only when the masked flags equal 18 and the composer allows
        // skipping. With $changed 0, an unchanged controller and route give 2|16 = 18, so the body
        // skips. A new controller instance gives 4|16 = 20, and 20 & 0x13 = 16, so the bar is
        // redrawn. A $changed with its lowest bit set also gives a value other than 18.
        if (((($composer.changedInstance(navController) ? 4 : 2) | $changed
                | ($composer.changed(route) ? 32 : 16)) & 0x13) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            NavigationBar.show(null, ColorValue.Default, 0L, 0, null,
                    ComposableLambdaKt.rememberComposableLambda(1958606658, true, new BottomBarItems(route, navController), $composer, 0),
                    $composer, 199728);
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // The restart block stores the original $changed, the selector 1, the controller and
            // the route, instead of only $changed as the other two screens do.
            DispatchAction block = new DispatchAction($changed, 1, navController, route);
            scope.updateScope(block);
        }
    }
}

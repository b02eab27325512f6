package app.navigation;

import app.scope.EmptyNodeList;

import app.material.Scaffold;
import app.material.TopBar;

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
import app.ui.locations.LocationItemContent;

import app.composables.ComposableLambdas;

import kotlin.jvm.functions.Function1;

import system.SystemBars;

import app.navcontrol.NavControllerFactory;

import app.navhostui.NavHostFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class AppScreens {
    /**
     * Duplicate routes here collapse to one entry in routeNames.
     */
    public static final List bottomNavItems = CollectionsUtils.listOf(new BottomNavItem[]{
            new BottomNavItem(ConnectRoute.connect, 2131951694, 2131231003, 2131231004),
            new BottomNavItem(ServiceRoute.service, 2131952102, 2131231007, 2131231008),
            new BottomNavItem(ProfileRoute.profile, 2131952039, 2131231005, 2131231006)});

    // Route names of the bottom navigation tabs
    public static final Set routeNames;

    static {
        Collection routes = new ArrayList(ListUtils.sizeOrDefault(bottomNavItems, 10));
        Iterator it = bottomNavItems.iterator();
        while (it.hasNext()) {
            // Every screen.route must be a String. Otherwise class initialization fails with
            // ClassCastException.
            routes.add((String) ((BottomNavItem) it.next()).screen.route);
        }
        // Built once at class load and not updated if bottomNavItems changes.
        routeNames = SetUtils.toSet(routes);
    }

    public static final void splashScreen(int realIx, Composer $composer) {
        $composer.startRestartGroup(1071895342);
        // The body is skipped only when realIx is 0 and the composer allows skipping. Any non-zero
        // realIx forces it to run.
        if (realIx != 0 || !$composer.getSkipping()) {
            NavController navController = NavControllerFactory.rememberNavController(new Navigator[0], $composer);
            $composer.startReplaceableGroup(388330275);
            boolean changed = $composer.changedInstance(navController);
            Object highlightContent1 = $composer.rememberedValue();
            // The graph builder is rebuilt only when the controller instance changes. NavHost
            // always starts at "splash".
            if (changed || highlightContent1 == ComposerConstants.Empty) {
                highlightContent1 = new NavGraphBlock(navController, 0);
                $composer.updateRememberedValue(highlightContent1);
            }
            Function1 graphBuilder = (Function1) highlightContent1;
            $composer.endReplaceableGroup();
            NavHostFactory.NavHost(navController, "splash", null, null, null, null, null, null, graphBuilder, $composer, 0, 1020);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // endRestartGroup can return null. When it doesn't, the scope keeps realIx with
            // selector 8 for restarting.
            scope.updateScope(new EmptyNodeList(realIx, 8));
        }
    }

    public static final void mainScreen(int index, Composer $composer) {
        $composer.startRestartGroup(1568391098);
        if (index != 0 || !$composer.getSkipping()) {
            SystemBars.apply(6, $composer, true);
            NavHostController navController = NavControllerFactory.rememberNavController(new Navigator[0], $composer);
            // The route stays null until the back stack has an entry with a destination.
            NavBackStackEntry entry = (NavBackStackEntry) ComposeUpdater.collectAsState(
                    navController.getCurrentBackStackEntryFlow(),
                    null,
                    null, $composer, 48, 2).getValue();
            NavDestination destination;
            String currentRoute;
            if (entry != null && (destination = entry.getDestination()) != null) {
                currentRoute = destination.getRoute();
            } else {
                currentRoute = null;
            }
            int needBottom = 805306752;
            Scaffold.show(null, null,
                    ComposableLambdas.rememberComposable(102889429, new BottomBarSlot(currentRoute, navController, 2), $composer),
                    null, null, 0, 0L, 0L,
                    null, ComposableLambdas.rememberComposable(574952651, new LocationItemContent(1, navController), $composer),
                    $composer, needBottom);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // Selector 9 keeps this restart distinct from splashScreen's 8.
            scope.updateScope(new EmptyNodeList(index, 9));
        }
    }

    public static final void topBarTitle(NavController navController, String route, Composer $composer, int $changed) {
        $composer.startRestartGroup(428892251);
        // navController adds 4 if changed, else 2. route adds 32 if changed, else 16. The mask
        // 0x13 keeps 16, 2 and 1. With both unchanged, 2|16 = 18, so the body may be skipped. With
        // only navController changed, 4|16 masks to 16, so it is drawn.
        if (((($composer.changedInstance(navController) ? 4 : 2) | $changed
                | ($composer.changed(route) ? 32 : 16)) & 0x13) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            TopBar.show(null, ColorValue.Default, 0L, 0, null,
                    ComposableLambdas.rememberComposable(1958606658, new DownloadPanel(route, navController), $composer),
                    $composer, 199728);
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the caller's $changed, not the computed flags.
            DispatchAction block = new DispatchAction($changed, 1, navController, route);
            scope.updateScope(block);
        }
    }
}

/*
 * Acts as one callback type whose index picks what it does with its single argument. Indexes 0 and
 * 2 register routes on a NavGraphBuilder, and 1 and 3 set the same pop and restore options on a
 * NavOptionsBuilder. Index 4 navigates to a given route, and any other index navigates to the
 * reset-password validation route for a given email. Registered routes are drawn by
 * ComposableScreen objects sharing this navController, and ComposableScreen builds NavGraphBlock
 * callbacks with indexes 4 and 5, so the two classes refer to each other by index number.
 */
package app.navigation

import view.NavArgumentLambda
import navigation.NavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavGraph.Companion.findStartDestination
import app.ui.CollectionsUtils
import functions.InputValidator
import navgraph.NavGraphComposables
import androidx.compose.runtime.internal.composableLambdaInstance

class NavGraphBlock(
    val navController: NavController,
    val index: Int,
) : InputValidator {
    /**
     * The argument's type depends on the index. Passing the wrong kind throws ClassCastException
     * at the cast that opens the branch, and every branch returns Unit.
     */
    override fun invoke(input: Any?): Any {
        when (index) {
            0 -> {
                val builder = input as NavGraphBuilder
                // ComposableScreen index 0 remembers a NavAction and shows the splash screen.
                val splashScreen = ComposableScreen(navController, 0)
                NavGraphComposables.composable(builder, "splash", null, composableLambdaInstance(2077607569, true, splashScreen), 254)
                // "main" is registered with NavComposables.mainScreen directly instead of a
                // ComposableScreen, so this route receives no navController from here.
                val mainScreen = NavComposables.mainScreen
                NavGraphComposables.composable(builder, "main", null, mainScreen, 254)
                return Unit
            }

            1 -> {
                val builder = input as NavOptionsBuilder
                // Pops back to the start destination of the graph that is current when these
                // options are built. inclusive stays false, so that start destination itself
                // stays on the stack. saveState is set on the PopUpToBuilder, so the entries
                // popped above keep their saved state.
                builder.popUpTo(navController.graph.findStartDestination().id) {
                    saveState = true
                }
                // launchSingleTop avoids a second copy when the target is already on top of the
                // back stack. restoreState brings back state that an earlier popUpTo saved with
                // saveState.
                builder.launchSingleTop = true
                builder.restoreState = true
                return Unit
            }

            2 -> {
                val builder = input as NavGraphBuilder
                // Each ComposableScreen index must match the branch in that class that reads this
                // route's arguments. For example, reset_pwd_validate/{email} uses index 1, whose
                // branch reads the key email.
                val connectScreen = ComposableScreen(navController, 8)
                NavGraphComposables.composable(builder, "connect", null, composableLambdaInstance(1273375918, true, connectScreen), 254)
                val serviceScreen = NavComposables.serviceScreen
                NavGraphComposables.composable(builder, "service", null, serviceScreen, 254)
                val profileScreen = ComposableScreen(navController, 9)
                NavGraphComposables.composable(builder, "profile", null, composableLambdaInstance(-1219531738, true, profileScreen), 254)
                val loginScreen = ComposableScreen(navController, 10)
                NavGraphComposables.composable(builder, "login", null, composableLambdaInstance(35250279, true, loginScreen), 254)
                val registerScreen = ComposableScreen(navController, 11)
                NavGraphComposables.composable(builder, "register", null, composableLambdaInstance(1290032296, true, registerScreen), 254)
                // Every argument type is built from its own freshly configured
                // NavArgumentLambda(27); no built type is shared between arguments.
                val registerEmailSettings = NavArgumentLambda(27)
                registerEmailSettings.configure()
                val registerEmailType = (registerEmailSettings.builder as NavArgumentBuilder).build()
                val registerEmailArgument = NavArgument("email", registerEmailType)
                val registerPasswordSettings = NavArgumentLambda(27)
                registerPasswordSettings.configure()
                val registerPasswordType = (registerPasswordSettings.builder as NavArgumentBuilder).build()
                val registerValidateArgs = CollectionsUtils.asList(
                    registerEmailArgument,
                    NavArgument("password", registerPasswordType),
                )
                val registerValidateScreen = ComposableScreen(navController, 12)
                // Three names must match: each placeholder in the route, its NavArgument name, and
                // the key ComposableScreen reads from the back stack entry. Renaming only one
                // leaves the screen reading an empty string.
                NavGraphComposables.composable(builder, "register_validate/{email}/{password}", registerValidateArgs, composableLambdaInstance(-1750152983, true, registerValidateScreen), 252)
                val resetPwdSendScreen = ComposableScreen(navController, 13)
                NavGraphComposables.composable(builder, "reset_pwd_send", null, composableLambdaInstance(-495370966, true, resetPwdSendScreen), 254)
                val resetEmailSettings = NavArgumentLambda(27)
                resetEmailSettings.configure()
                val resetEmailType = (resetEmailSettings.builder as NavArgumentBuilder).build()
                val resetPwdValidateArgs = CollectionsUtils.asList(
                    NavArgument(
                        "email",
                        resetEmailType
                    )
                )
                val resetPwdValidateScreen = ComposableScreen(navController, 1)
                NavGraphComposables.composable(builder, "reset_pwd_validate/{email}", resetPwdValidateArgs, composableLambdaInstance(759411051, true, resetPwdValidateScreen), 252)
                val resetPwdEmailSettings = NavArgumentLambda(27)
                resetPwdEmailSettings.configure()
                val resetPwdEmailType = (resetPwdEmailSettings.builder as NavArgumentBuilder).build()
                val resetPwdEmailArgument = NavArgument("email", resetPwdEmailType)
                val resetPwdCodeSettings = NavArgumentLambda(27)
                resetPwdCodeSettings.configure()
                val resetPwdCodeType = (resetPwdCodeSettings.builder as NavArgumentBuilder).build()
                val resetPwdArgs = CollectionsUtils.asList(
                    resetPwdEmailArgument,
                    NavArgument("code", resetPwdCodeType),
                )
                val resetPwdScreen = ComposableScreen(navController, 2)
                NavGraphComposables.composable(builder, "reset_pwd/{email}/{code}", resetPwdArgs, composableLambdaInstance(2014193068, true, resetPwdScreen), 252)
                val settingsScreen = ComposableScreen(navController, 3)
                NavGraphComposables.composable(builder, "settings", null, composableLambdaInstance(-1025992211, true, settingsScreen), 254)
                val aboutScreen = ComposableScreen(navController, 4)
                NavGraphComposables.composable(builder, "about", null, composableLambdaInstance(-1455020839, true, aboutScreen), 254)
                val notificationsScreen = ComposableScreen(navController, 5)
                NavGraphComposables.composable(builder, "notifications", null, composableLambdaInstance(-200238822, true, notificationsScreen), 254)
                val supportScreen = ComposableScreen(navController, 6)
                NavGraphComposables.composable(builder, "support", null, composableLambdaInstance(1054543195, true, supportScreen), 254)
                val desktopScreen = ComposableScreen(navController, 7)
                NavGraphComposables.composable(builder, "desktop", null, composableLambdaInstance(-1985642084, true, desktopScreen), 254)
                return Unit
            }

            3 -> {
                val builder = input as NavOptionsBuilder
                // These are the same options as index 1, evaluated against the graph that is
                // current when this runs.
                builder.popUpTo(navController.graph.findStartDestination().id) {
                    saveState = true
                }
                builder.launchSingleTop = true
                builder.restoreState = true
                return Unit
            }

            4 -> {
                val route = input as String
                // This navigates with no NavOptions, so the popUpTo, single-top and restore
                // settings from indexes 1 and 3 do not apply.
                navController.navigate(route, null)
                return Unit
            }

            else -> {
                val email = input as String
                navController.navigate(
                    "reset_pwd_validate/" + email,
                    null
                )
                return Unit
            }
        }
    }
}

/*
 * Renders one navigation destination per index and gives that screen the navigation callbacks it
 * needs. Every branch casts its four untyped arguments to a scope, a back stack entry and a
 * composition context, and reads any route arguments from the entry. It then builds each callback
 * inside its own replace group, so the same callback object is reused across recompositions. A
 * callback is rebuilt only when the context reports a different navController instance or the
 * group's slot is still empty. Callbacks are NavAction, ArgumentsNavAction or NavGraphBlock
 * objects bound to navController and an index, and the screen function is called last with them.
 */
package app.navigation

import functions.ApiCall
import functions.ComposableBlock
import functions.Initializer
import functions.InputValidator
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import animation.ComposableScope
import app.dispatch.ComposableContext
import app.dispatch.endReplaceGroup
import app.dispatch.ComposerConstants
import app.auth.ui.AuthComposables
import app.auth.ui.showSendCodeScreen
import app.auth.ui.showSetPasswordScreen
import app.auth.ui.showSplashScreen
import app.auth.ui.showVerifyCodeScreen
import app.auth.ui.RegisterScreens
import app.ui.main.AppScreens
import app.ui.message.NotificationsContent
import app.ui.AppUtils
import app.ui.DesktopScreens
import app.notifications.AccountComponents
import app.notifications.SupportScreen
import navutils.NavUtils

/**
 * NavGraphBlock creates these with indexes 0 through 13. Index 13, and any value with no branch of
 * its own, falls through to the else branch, the send-code screen.
 */
class ComposableScreen(
    val navController: NavController,
    val index: Int,
) : ComposableBlock {
    /**
     * Each branch casts its arguments, so a caller passing anything other than a ComposableScope,
     * a NavBackStackEntry, a ComposableContext and a Number gets a ClassCastException before
     * anything is drawn. The function always returns Unit.
     */
    override fun invoke(scopeArg: Any?, entryArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        // Index to route, as NavGraphBlock registers them: 0 splash, 1 reset_pwd_validate, 2
        // reset_pwd, 3 settings, 4 about, 5 notifications, 6 support, 7 desktop, 8 connect, 9
        // profile, 10 login, 11 register, 12 register_validate, 13 reset_pwd_send.
        when (index) {
            0 -> {
                val composableScope = scopeArg as ComposableScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composableContext = composerArg as ComposableContext
                (changedArg as Number).toInt()
                // Every replace group in this class has a key constant that no other group here
                // shares. The remember pattern below repeats in every branch: start group, check
                // the key object, reuse or replace the stored callback, cast it, end group.
                composableContext.startReplaceGroup(2066647845)
                val keyObject = navController
                // This reports whether navController differs from the instance the context
                // recorded for this group on the previous pass.
                val changedInt = composableContext.changedInstance(keyObject)
                var rememberedValue = composableContext.rememberedValue()
                // Worked case: on the first composition the slot is Empty, so
                // NavAction(navController, 0) is created and stored. On a recomposition with the
                // same controller, both tests are false and the stored NavAction is reused. A new
                // controller makes changedInt true, so a fresh NavAction bound to it replaces the
                // old one.
                if (changedInt or (rememberedValue === ComposerConstants.Empty)) {
                    val navigationCallback = NavAction(keyObject, 0)
                    composableContext.updateRememberedValue(navigationCallback)
                    rememberedValue = navigationCallback
                }
                // The stored value is cast back to the interface the screen expects. The cast only
                // succeeds because this group has only ever stored a NavAction.
                val appCall = rememberedValue as Initializer
                composableContext.endReplaceGroup(false)
                // The screen is called after the group is closed, so its own composition sits
                // outside the remembered group.
                showSplashScreen(appCall, composableContext, 0)
                return Unit
            }

            1 -> {
                val composableScope = scopeArg as ComposableScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composableContext = composerArg as ComposableContext
                (changedArg as Number).toInt()
                val bundle = backStackEntry.arguments
                val email = bundle?.getString("email") ?: ""
                composableContext.startReplaceGroup(-1786252814)
                val keyObject = navController
                val changedInt = composableContext.changedInstance(keyObject)
                var rememberedValue = composableContext.rememberedValue()
                if (changedInt or (rememberedValue === ComposerConstants.Empty)) {
                    // This is an ArgumentsNavAction rather than a NavAction, which is why the cast
                    // below is to ApiCall.
                    val resetCallback = ArgumentsNavAction(keyObject, 0)
                    composableContext.updateRememberedValue(resetCallback)
                    rememberedValue = resetCallback
                }
                val appCall = rememberedValue as ApiCall
                composableContext.endReplaceGroup(false)
                // The second callback lives in a separate group with its own key. Both groups test
                // the same navController, so when the controller changes, both callbacks are
                // rebuilt on that pass.
                composableContext.startReplaceGroup(-1786248287)
                val changedInt2 = composableContext.changedInstance(keyObject)
                var remembered = composableContext.rememberedValue()
                if (changedInt2 or (remembered === ComposerConstants.Empty)) {
                    val setupCallback = NavAction(keyObject, 2)
                    composableContext.updateRememberedValue(setupCallback)
                    remembered = setupCallback
                }
                val appCall2 = remembered as Initializer
                composableContext.endReplaceGroup(false)
                // The email comes first, then ArgumentsNavAction index 0 as the ApiCall and
                // NavAction index 2 as the Initializer, then the context.
                showVerifyCodeScreen(email, appCall, appCall2, composableContext, 0)
                return Unit
            }

            2 -> {
                val composableScope = scopeArg as ComposableScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composableContext = composerArg as ComposableContext
                (changedArg as Number).toInt()
                // The route is reset_pwd/{email}/{code}. Each value defaults to an empty string on
                // its own, so a missing code still renders the screen with the email filled in.
                val bundle = backStackEntry.arguments
                val email = bundle?.getString("email") ?: ""
                val bundle2 = backStackEntry.arguments
                val code = bundle2?.getString("code") ?: ""
                composableContext.startReplaceGroup(-1786227406)
                val keyObject = navController
                val changedInt = composableContext.changedInstance(keyObject)
                var rememberedValue = composableContext.rememberedValue()
                if (changedInt or (rememberedValue === ComposerConstants.Empty)) {
                    val resetCallback = NavAction(keyObject, 3)
                    composableContext.updateRememberedValue(resetCallback)
                    rememberedValue = resetCallback
                }
                val appCall = rememberedValue as Initializer
                composableContext.endReplaceGroup(false)
                composableContext.startReplaceGroup(-1786222879)
                val changedInt2 = composableContext.changedInstance(keyObject)
                var remembered = composableContext.rememberedValue()
                if (changedInt2 or (remembered === ComposerConstants.Empty)) {
                    val setupCallback = NavAction(keyObject, 4)
                    composableContext.updateRememberedValue(setupCallback)
                    remembered = setupCallback
                }
                val appCall2 = remembered as Initializer
                composableContext.endReplaceGroup(false)
                // The argument order is email, code, NavAction 3, NavAction 4. The two strings and
                // the two callbacks share a type, so swapping either pair would still compile.
                showSetPasswordScreen(
                    email,
                    code,
                    appCall,
                    appCall2,
                    composableContext,
                    0
                )
                return Unit
            }

            3 -> {
                val composableScope = scopeArg as ComposableScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composableContext = composerArg as ComposableContext
                (changedArg as Number).toInt()
                // This branch and indexes 4 through 7 share one shape: a single NavAction (indexes
                // 5 to 9 in turn) in one group, then a screen that takes that callback and the
                // context.
                composableContext.startReplaceGroup(-1786217535)
                val keyObject = navController
                val changedInt = composableContext.changedInstance(keyObject)
                var rememberedValue = composableContext.rememberedValue()
                if (changedInt or (rememberedValue === ComposerConstants.Empty)) {
                    val navigationCallback = NavAction(keyObject, 5)
                    composableContext.updateRememberedValue(navigationCallback)
                    rememberedValue = navigationCallback
                }
                val appCall = rememberedValue as Initializer
                composableContext.endReplaceGroup(false)
                AuthComposables.showSettingsScreen(appCall, composableContext, 0)
                return Unit
            }

            4 -> {
                val composableScope = scopeArg as ComposableScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composableContext = composerArg as ComposableContext
                (changedArg as Number).toInt()
                composableContext.startReplaceGroup(-1786214271)
                val keyObject = navController
                val changedInt = composableContext.changedInstance(keyObject)
                var rememberedValue = composableContext.rememberedValue()
                if (changedInt or (rememberedValue === ComposerConstants.Empty)) {
                    // NavAction index 6 goes to the about content, and only this group builds it.
                    val navigationCallback = NavAction(keyObject, 6)
                    composableContext.updateRememberedValue(navigationCallback)
                    rememberedValue = navigationCallback
                }
                val appCall = rememberedValue as Initializer
                composableContext.endReplaceGroup(false)
                AppUtils.AboutContent(appCall, composableContext, 0)
                return Unit
            }

            5 -> {
                val composableScope = scopeArg as ComposableScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composableContext = composerArg as ComposableContext
                (changedArg as Number).toInt()
                composableContext.startReplaceGroup(-1786210495)
                val keyObject = navController
                val changedInt = composableContext.changedInstance(keyObject)
                var rememberedValue = composableContext.rememberedValue()
                if (changedInt or (rememberedValue === ComposerConstants.Empty)) {
                    // Notifications gets NavAction index 7, bound to the same navController as
                    // every other callback here.
                    val navigationCallback = NavAction(keyObject, 7)
                    composableContext.updateRememberedValue(navigationCallback)
                    rememberedValue = navigationCallback
                }
                val appCall = rememberedValue as Initializer
                composableContext.endReplaceGroup(false)
                NotificationsContent(appCall, composableContext, 0)
                return Unit
            }

            6 -> {
                val composableScope = scopeArg as ComposableScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composableContext = composerArg as ComposableContext
                (changedArg as Number).toInt()
                composableContext.startReplaceGroup(-1786207103)
                val keyObject = navController
                val changedInt = composableContext.changedInstance(keyObject)
                var rememberedValue = composableContext.rememberedValue()
                if (changedInt or (rememberedValue === ComposerConstants.Empty)) {
                    // Support gets NavAction index 8 through the same reuse-or-replace check.
                    val navigationCallback = NavAction(keyObject, 8)
                    composableContext.updateRememberedValue(navigationCallback)
                    rememberedValue = navigationCallback
                }
                val appCall = rememberedValue as Initializer
                composableContext.endReplaceGroup(false)
                SupportScreen.show(appCall, composableContext, 0)
                return Unit
            }

            7 -> {
                val composableScope = scopeArg as ComposableScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composableContext = composerArg as ComposableContext
                (changedArg as Number).toInt()
                composableContext.startReplaceGroup(-1786203711)
                val keyObject = navController
                val changedInt = composableContext.changedInstance(keyObject)
                var rememberedValue = composableContext.rememberedValue()
                if (changedInt or (rememberedValue === ComposerConstants.Empty)) {
                    // Desktop gets NavAction index 9, the last of the single-callback run that
                    // started at index 3.
                    val navigationCallback = NavAction(keyObject, 9)
                    composableContext.updateRememberedValue(navigationCallback)
                    rememberedValue = navigationCallback
                }
                val appCall = rememberedValue as Initializer
                composableContext.endReplaceGroup(false)
                DesktopScreens.showDesktopScreen(appCall, composableContext, 0)
                return Unit
            }

            8 -> {
                val composableScope = scopeArg as ComposableScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composableContext = composerArg as ComposableContext
                (changedArg as Number).toInt()
                composableContext.startReplaceGroup(-1786362080)
                val keyObject = navController
                val changedInt = composableContext.changedInstance(keyObject)
                var rememberedValue = composableContext.rememberedValue()
                if (changedInt or (rememberedValue === ComposerConstants.Empty)) {
                    // This branch uses NavAction index 1, out of sequence with its neighbours.
                    // Across this class, each NavAction index from 0 to 20 is built by exactly one
                    // group.
                    val navigationCallback = NavAction(keyObject, 1)
                    composableContext.updateRememberedValue(navigationCallback)
                    rememberedValue = navigationCallback
                }
                val appCall = rememberedValue as Initializer
                composableContext.endReplaceGroup(false)
                // ConnectScreen gets null as its first parameter, followed by the remembered
                // callback and the context.
                NavUtils.ConnectScreen(null, appCall, composableContext, 0)
                return Unit
            }

            9 -> {
                val composableScope = scopeArg as ComposableScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composableContext = composerArg as ComposableContext
                (changedArg as Number).toInt()
                composableContext.startReplaceGroup(-1786345685)
                val keyObject = navController
                val changedInt = composableContext.changedInstance(keyObject)
                var rememberedValue = composableContext.rememberedValue()
                if (changedInt or (rememberedValue === ComposerConstants.Empty)) {
                    // Unlike most branches, the callback is a NavGraphBlock with index 4. It
                    // navigates to whatever route string it is given, and it is typed as
                    // InputValidator, hence the different cast below.
                    val navigationCallback = NavGraphBlock(keyObject, 4)
                    composableContext.updateRememberedValue(navigationCallback)
                    rememberedValue = navigationCallback
                }
                val appCall = rememberedValue as InputValidator
                composableContext.endReplaceGroup(false)
                AccountComponents.accountScreen(appCall, composableContext, 0)
                return Unit
            }

            10 -> {
                val composableScope = scopeArg as ComposableScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composableContext = composerArg as ComposableContext
                (changedArg as Number).toInt()
                // Login needs four callbacks, NavAction 10 through 13. Each is kept in its own
                // group, and they are created and passed in that order.
                composableContext.startReplaceGroup(-1786339455)
                val keyObject = navController
                val changedInt = composableContext.changedInstance(keyObject)
                var rememberedValue = composableContext.rememberedValue()
                if (changedInt or (rememberedValue === ComposerConstants.Empty)) {
                    val navigationCallback = NavAction(keyObject, 10)
                    composableContext.updateRememberedValue(navigationCallback)
                    rememberedValue = navigationCallback
                }
                val appCall = rememberedValue as Initializer
                composableContext.endReplaceGroup(false)
                composableContext.startReplaceGroup(-1786337093)
                val changedInt2 = composableContext.changedInstance(keyObject)
                var remembered = composableContext.rememberedValue()
                if (changedInt2 or (remembered === ComposerConstants.Empty)) {
                    val setupCallback = NavAction(keyObject, 11)
                    composableContext.updateRememberedValue(setupCallback)
                    remembered = setupCallback
                }
                val appCall2 = remembered as Initializer
                composableContext.endReplaceGroup(false)
                composableContext.startReplaceGroup(-1786334190)
                val changedInt3 = composableContext.changedInstance(keyObject)
                var remembered2 = composableContext.rememberedValue()
                if (changedInt3 or (remembered2 === ComposerConstants.Empty)) {
                    val authCallback = NavAction(keyObject, 12)
                    composableContext.updateRememberedValue(authCallback)
                    remembered2 = authCallback
                }
                val appCall3 = remembered2 as Initializer
                composableContext.endReplaceGroup(false)
                composableContext.startReplaceGroup(-1786331647)
                val changedInt4 = composableContext.changedInstance(keyObject)
                var remembered3 = composableContext.rememberedValue()
                if (changedInt4 or (remembered3 === ComposerConstants.Empty)) {
                    val createCallback = NavAction(keyObject, 13)
                    composableContext.updateRememberedValue(createCallback)
                    remembered3 = createCallback
                }
                val appCall4 = remembered3 as Initializer
                composableContext.endReplaceGroup(false)
                // The argument order follows the groups above: NavAction 10, 11, 12, 13, then the
                // context.
                AppScreens.LoginScreen(
                    appCall,
                    appCall2,
                    appCall3,
                    appCall4,
                    composableContext,
                    0
                )
                return Unit
            }

            11 -> {
                val composableScope = scopeArg as ComposableScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composableContext = composerArg as ComposableContext
                (changedArg as Number).toInt()
                composableContext.startReplaceGroup(-1786325526)
                val keyObject = navController
                val changedInt = composableContext.changedInstance(keyObject)
                var rememberedValue = composableContext.rememberedValue()
                if (changedInt or (rememberedValue === ComposerConstants.Empty)) {
                    // Register's first callback is ArgumentsNavAction index 1. Like index 0 in the
                    // reset_pwd_validate branch, it is cast to ApiCall rather than Initializer.
                    val resetCallback = ArgumentsNavAction(keyObject, 1)
                    composableContext.updateRememberedValue(resetCallback)
                    rememberedValue = resetCallback
                }
                val appCall = rememberedValue as ApiCall
                composableContext.endReplaceGroup(false)
                composableContext.startReplaceGroup(-1786319982)
                val changedInt2 = composableContext.changedInstance(keyObject)
                var remembered = composableContext.rememberedValue()
                if (changedInt2 or (remembered === ComposerConstants.Empty)) {
                    val authCallback = NavAction(keyObject, 14)
                    composableContext.updateRememberedValue(authCallback)
                    remembered = authCallback
                }
                val appCall2 = remembered as Initializer
                composableContext.endReplaceGroup(false)
                composableContext.startReplaceGroup(-1786315455)
                val changedInt3 = composableContext.changedInstance(keyObject)
                var remembered2 = composableContext.rememberedValue()
                if (changedInt3 or (remembered2 === ComposerConstants.Empty)) {
                    val navigationCallback = NavAction(keyObject, 15)
                    composableContext.updateRememberedValue(navigationCallback)
                    remembered2 = navigationCallback
                }
                val appCall3 = remembered2 as Initializer
                composableContext.endReplaceGroup(false)
                RegisterScreens.showRegisterScreen(appCall, appCall2, appCall3, composableContext, 0)
                return Unit
            }

            12 -> {
                val composableScope = scopeArg as ComposableScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composableContext = composerArg as ComposableContext
                (changedArg as Number).toInt()
                // The route is register_validate/{email}/{password}. Either value becomes an empty
                // string when it is missing from the bundle.
                val bundle = backStackEntry.arguments
                val email = bundle?.getString("email") ?: ""
                val bundle2 = backStackEntry.arguments
                val password = bundle2?.getString("password") ?: ""
                composableContext.startReplaceGroup(-1786293580)
                val keyObject = navController
                val changedInt = composableContext.changedInstance(keyObject)
                var rememberedValue = composableContext.rememberedValue()
                if (changedInt or (rememberedValue === ComposerConstants.Empty)) {
                    val authCallback = NavAction(keyObject, 16)
                    composableContext.updateRememberedValue(authCallback)
                    rememberedValue = authCallback
                }
                val appCall = rememberedValue as Initializer
                composableContext.endReplaceGroup(false)
                composableContext.startReplaceGroup(-1786288718)
                val changedInt2 = composableContext.changedInstance(keyObject)
                var remembered = composableContext.rememberedValue()
                if (changedInt2 or (remembered === ComposerConstants.Empty)) {
                    val resetCallback = NavAction(keyObject, 17)
                    composableContext.updateRememberedValue(resetCallback)
                    remembered = resetCallback
                }
                val appCall2 = remembered as Initializer
                composableContext.endReplaceGroup(false)
                composableContext.startReplaceGroup(-1786284191)
                val changedInt3 = composableContext.changedInstance(keyObject)
                var remembered2 = composableContext.rememberedValue()
                if (changedInt3 or (remembered2 === ComposerConstants.Empty)) {
                    val createCallback = NavAction(keyObject, 18)
                    composableContext.updateRememberedValue(createCallback)
                    remembered2 = createCallback
                }
                val appCall3 = remembered2 as Initializer
                composableContext.endReplaceGroup(false)
                // The strings come first, email then password, followed by NavAction 16, 17 and 18
                // in group order.
                RegisterScreens.showRegisterValidate(
                    email,
                    password,
                    appCall,
                    appCall2,
                    appCall3,
                    composableContext,
                    0
                )
                return Unit
            }

            else -> {
                // Reached for index 13, registered as reset_pwd_send, and for any index with no
                // branch of its own.
                val composableScope = scopeArg as ComposableScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composableContext = composerArg as ComposableContext
                (changedArg as Number).toInt()
                composableContext.startReplaceGroup(-1786276682)
                val keyObject = navController
                val changedInt = composableContext.changedInstance(keyObject)
                var rememberedValue = composableContext.rememberedValue()
                if (changedInt or (rememberedValue === ComposerConstants.Empty)) {
                    // NavGraphBlock index 5 turns the email string it receives into
                    // reset_pwd_validate/<email>. That is the route whose email the index 1 branch
                    // reads back.
                    val navigationCallback = NavGraphBlock(keyObject, 5)
                    composableContext.updateRememberedValue(navigationCallback)
                    rememberedValue = navigationCallback
                }
                val appCall = rememberedValue as InputValidator
                composableContext.endReplaceGroup(false)
                composableContext.startReplaceGroup(-1786271758)
                val changedInt2 = composableContext.changedInstance(keyObject)
                var remembered = composableContext.rememberedValue()
                if (changedInt2 or (remembered === ComposerConstants.Empty)) {
                    val authCallback = NavAction(keyObject, 19)
                    composableContext.updateRememberedValue(authCallback)
                    remembered = authCallback
                }
                val appCall2 = remembered as Initializer
                composableContext.endReplaceGroup(false)
                composableContext.startReplaceGroup(-1786267231)
                val changedInt3 = composableContext.changedInstance(keyObject)
                var remembered2 = composableContext.rememberedValue()
                if (changedInt3 or (remembered2 === ComposerConstants.Empty)) {
                    val loginCallback = NavAction(keyObject, 20)
                    composableContext.updateRememberedValue(loginCallback)
                    remembered2 = loginCallback
                }
                val appCall3 = remembered2 as Initializer
                composableContext.endReplaceGroup(false)
                // The InputValidator comes first, then NavAction 19 and 20, matching the order
                // their groups are built.
                showSendCodeScreen(appCall, appCall2, appCall3, composableContext, 0)
                return Unit
            }
        }
    }
}

/*
 * Runs the real MainActivity under Robolectric against a local BackendServer. Each test waits past
 * the splash for the main tabs, then switches tabs or opens profile routes and walks back out. The
 * rule chain signs the package before the activity rule launches anything. After each click or
 * back press, settle advances the Compose clock and waits for idle, so screens are checked only
 * once they have settled.
 */
package app.navigation

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import com.jalvolix.App
import io.nekohasekai.sfa.ui.MainActivity
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.annotation.Config
import start.signPackage

@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class NavigationShellTest {
    /**
     * The backend starts when the test class is constructed, before the rules run, so it is
     * already up when the splash calls it. It is stopped after each test.
     */
    private val backend = BackendServer().start()

    // A dispatching test dispatcher: effects resume on the main thread, as under the app's own one
    private val rule = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    // The storage key derives from the APK's signature, which Robolectric's package lacks (README)
    @get:Rule val rules: RuleChain = RuleChain.outerRule(TestRule { base, _ ->
        object : Statement() {
            // The chain wraps rule from outside, so signing runs before the activity is created.
            override fun evaluate() {
                ApplicationProvider.getApplicationContext<App>().signPackage()
                base.evaluate()
            }
        }
    }).around(rule)

    @After fun stop() = backend.stop()

    /**
     * Requiring selectable separates a tab from any other text with the same label.
     */
    private fun tab(label: String) = rule.onNode(hasText(label) and isSelectable())

    private fun settle() {
        // This moves the test clock 3000 ms forward so timed delays and transitions finish.
        // waitForIdle then lets the resulting recompositions run.
        rule.mainClock.advanceTimeBy(3000)
        rule.waitForIdle()
    }

    private fun open(text: String) = rule.onNodeWithText(text).performClick().also { settle() }

    private fun back() = Espresso.pressBack().also { settle() }

    private fun shows(text: String) = rule.onNodeWithText(text, substring = true).assertIsDisplayed()

    /**
     * The selectable Connect tab exists only once the splash has navigated to the main screen. The
     * wait allows up to 30 seconds.
     */
    private fun main() = rule.waitUntilAtLeastOneExists(hasText("Connect") and isSelectable(), 30_000)

    @Test
    fun startsOnSplashReachesMainAndSwitchesTabs() {
        main()
        tab("Connect").assertIsSelected()
        shows("Ready to connect")
        // Selection changes through recomposition, so each tab click settles before selection is
        // asserted.
        tab("Service").performClick().also { settle() }.assertIsSelected()
        tab("Connect").assertIsNotSelected()
        shows("Your membership is not active.")
        tab("Profile").performClick().also { settle() }.assertIsSelected()
        shows("Not signed in")
        tab("Connect").performClick().also { settle() }.assertIsSelected()
        shows("Ready to connect")
    }

    @Test
    fun routesOpenTheirScreensWithArgumentsAndBackLeaves() {
        main()
        tab("Profile").performClick().also { settle() }
        open("About")
        // The About screen shows the app's version text.
        shows("v2.0.0-200")
        back()
        open("Desktop apps")
        shows("The desktop clients are on the official website.")
        back()
        open("Sign in")
        open("Sign up")
        // The sign-up form has three text fields in order: email, password and confirmation.
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("nav@example.com")
        fields[1].performTextInput("secret123")
        fields[2].performTextInput("secret123")
        open("Continue")
        // register_validate/{email}/{password} hands the email to its screen
        rule.onNodeWithText("Create an account").assertDoesNotExist()
        shows("nav@example.com")
        back()
        shows("Create an account")
        // The next two backs pop sign-in and then leave to the Profile tab, which is still
        // selected.
        back()
        back()
        shows("Not signed in")
        tab("Profile").assertIsSelected()
    }
}

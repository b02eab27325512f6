/*
 * Starts the real app under Robolectric with a Compose test rule and prints the on-screen texts at
 * two points: right after launch with the clock frozen, and once every bottom navigation label is
 * shown. A BackendServer runs for the test's whole life and is stopped after it. The rule chain
 * signs the package and stops automatic frame advance before the compose rule launches
 * MainActivity, so the first print sees no frame advanced by time.
 */
package start

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import app.navigation.AppScreens
import backend.BackendServer
import com.jalvolix.App
import io.nekohasekai.sfa.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner

// The README's start: the app under Robolectric against the stand-in backend, printing what the
// screen shows on the splash and then on the main screen. Not part of `mvn test`.
@OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class AppStart {
    private val backend = BackendServer().start()
    private val compose = createAndroidComposeRule<MainActivity>(Dispatchers.Main)

    // The storage key derives from the APK's signing certificate, which Robolectric's package lacks
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                ApplicationProvider.getApplicationContext<App>().signPackage()
                // No frame until the splash has been printed
                compose.mainClock.autoAdvance = false
                base.evaluate()
            }
        }
    }).around(compose)

    @After
    fun stop() = backend.stop()

    /**
     * Matches every node of the unmerged tree, keeps those that carry text, and joins each node's
     * text parts with commas.
     */
    private fun texts() = compose.onAllNodes(SemanticsMatcher("any") { true }, true).fetchSemanticsNodes()
        .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    private fun show(screen: String) {
        // Lets pending composition and main-looper work settle before the texts are read.
        compose.waitForIdle()
        println("[start] $screen screen shows: ${texts()}")
    }

    @Test
    fun start() {
        println("[start] stand-in backend at ${backend.baseUrl}")
        show("splash")
        // From here the clock follows real waits, so the app can move past its first screen.
        compose.mainClock.autoAdvance = true
        val tabs = AppScreens.bottomNavItems.map { compose.activity.getString((it as app.navigation.BottomNavItem).labelRes) }
        // Waits until every bottom navigation label is among the shown texts, failing after 60
        // seconds.
        compose.waitUntil(60_000) { texts().containsAll(tabs) }
        show("main")
    }
}

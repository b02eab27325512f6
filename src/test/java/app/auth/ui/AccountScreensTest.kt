/*
 * Drives the account screens end to end under Robolectric. Each test starts the app's root
 * composable from the splash, clicks and types through the UI, waits for texts to appear, and then
 * checks app.coreService. serve starts a BackendServer that answers the app and records mailed
 * codes, which code reads back, and stop shuts it down after each test. The helpers find nodes by
 * displayed text and fill text fields by their order on screen.
 */
package app.auth.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.state.AppState
import app.navigation.AppScreens as Root
import app.update.Failed
import backend.BackendServer
import com.jalvolix.App
import com.jalvolix.R
import com.jalvolix.data.api.model.request.VerificationCodeSendRequest
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.declareComposeHost
import start.signPackage

// The account screens against the stand-in backend, reached through the app's own navigation behind the splash
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    // Effects resume on the main thread, as on a device, where the splash's navigation must run
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createComposeRule(Dispatchers.Main)

    /**
     * signPackage and declareComposeHost run on the test application once per test instance,
     * before any content is set.
     */
    private val app = ApplicationProvider.getApplicationContext<App>().apply { signPackage(); declareComposeHost() }
    private var backend: BackendServer? = null

    @After
    fun stop() {
        backend?.stop()
    }

    private fun str(id: Int) = app.getString(id)

    private fun shown(text: String, substring: Boolean = false) =
        compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String, substring: Boolean = false) = compose.waitUntil(20_000) { shown(text, substring) }

    /**
     * Tries to scroll the node into view first. Nodes outside a scrolling container throw on
     * performScrollTo, and runCatching ignores that.
     */
    private fun click(text: String) = compose.onNode(hasText(text)).also { runCatching { it.performScrollTo() } }.performClick()

    /**
     * The i-th value goes to the i-th editable field on screen, so the values must follow the
     * form's field order.
     */
    private fun type(vararg values: String) = values.forEachIndexed { i, v -> compose.onAllNodes(hasSetTextAction())[i].performTextReplacement(v) }

    // The app's Compose root: the splash runs its checks and starts the app state, then the main screen's tabs
    private fun launch() {
        // Starts from the splash so the real startup checks and navigation run, and the tabs
        // appear only after they succeed, within 30 seconds.
        compose.setContent { Root.splashScreen(0, currentComposer) }
        compose.waitUntil(30_000) { shown(str(R.string.tab_profile)) }
        click(str(R.string.tab_profile))
    }

    private fun serve() = BackendServer().start().also { backend = it }

    /**
     * Returns the code from the most recent mail of that type, and last throws if no such mail was
     * sent.
     */
    private fun code(type: String) = backend!!.mails.last { it.type == type }.code

    private fun signUp(email: String, password: String) = runBlocking {
        val state = app.coreService
        // Requests a registration code and registers through authManager with the recorded code,
        // without going through the UI.
        state.webServerPool().requestWithFallback(10000L) { it.sendVerificationCode(VerificationCodeSendRequest(email, "register")) }
        assertTrue(state.authManager().register(email, password, code("register")).isSuccess)
    }

    @Test
    fun splashOffersRetryWhenTheServiceIsDown() {
        // Clears the bootstrap hosts property, so the startup has no service to reach.
        System.clearProperty("jalvolix.bootstrapHosts")
        compose.setContent { Root.splashScreen(0, currentComposer) }
        waitFor(str(2131951778))
        click(str(2131952087))
        // After retry, both the failure text and the retry button must show again, and the tabs
        // must never appear.
        compose.waitUntil(20_000) { shown(str(2131951778)) && shown(str(2131952087)) }
        assertFalse(shown(str(R.string.tab_profile)))
    }

    @Test
    fun registerSendsACodeAndSignsTheNewAccountIn() {
        serve()
        launch()
        click(str(R.string.account_sign_in))
        click(str(R.string.account_sign_up))
        // Two different passwords must be refused with a message before matching ones reach the
        // code step, which shows the address.
        type("new@user.io", "secret1", "secret2")
        click(str(R.string.account_register_button))
        waitFor(str(2131951995))
        type("new@user.io", "secret1", "secret1")
        click(str(R.string.account_register_button))
        waitFor("new@user.io")
        // A wrong code must bring up the backend's error text before the mailed code is entered.
        type("000000")
        click(str(2131951977))
        waitFor("Wrong or expired verification code")
        type(code("register"))
        click(str(2131951977))
        waitFor(str(R.string.account_sign_out))
        assertTrue(app.coreService.userState.isLogin)
        assertEquals("new@user.io", app.coreService.userState.email)
        // The profile card shows the membership's end as a date, not the backend's milliseconds
        val end = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(app.coreService.userState.expireTime!!.toLong()))
        waitFor(app.getString(R.string.account_expires, end))
    }

    @Test
    fun resetPasswordWithTheMailedCodeThenSignInWithTheNewOne() {
        serve()
        launch()
        // The account is created outside the UI and then signed out, so the flow starts from a
        // signed-out profile.
        signUp("old@user.io", "oldpass")
        runBlocking { app.coreService.authManager().logout() }
        click(str(R.string.account_sign_in))
        click(str(2131951793))
        waitFor(str(2131952032))
        click(str(R.string.account_forgot_password))
        // An address without its domain suffix must be refused before the full address gets a
        // reset code.
        type("old@user")
        click(str(2131952098))
        waitFor(str(2131951780))
        type("old@user.io")
        click(str(2131952098))
        waitFor(str(2131951740))
        type("123456")
        click(str(2131951977))
        waitFor("Wrong or expired verification code")
        type(code("reset_password"))
        click(str(2131951977))
        waitFor(str(2131952110))
        // New passwords that differ must be refused first, and at the end the address must sign in
        // with the new password.
        type("newpass", "newpas")
        click(str(2131952082))
        waitFor(str(2131951995))
        type("newpass", "newpass")
        click(str(2131952082))
        waitFor(str(2131952189))
        type("old@user.io", "newpass")
        click(str(2131951793))
        waitFor(str(R.string.account_sign_out))
        assertEquals("old@user.io", app.coreService.userState.email)
    }

    @Test
    fun profileMarksUnreadNoticesListsThemPageByPageAndSignsOut() {
        val server = serve()
        // The splash is composed directly so the account can be created before the profile tab
        // opens.
        compose.setContent { Root.splashScreen(0, currentComposer) }
        compose.waitUntil(30_000) { shown(str(R.string.tab_profile)) }
        signUp("reader@user.io", "secret1")
        for (i in 1..12) server.notify("reader@user.io", "Notice $i", "Body $i")
        click(str(R.string.tab_profile))
        waitFor("reader@user.io")
        // Waits for the unread mark, found by its content description, before opening the list.
        compose.waitUntil(20_000) { compose.onAllNodes(hasContentDescription(str(R.string.account_unread))).fetchSemanticsNodes().isNotEmpty() }
        click(str(2131951987))
        waitFor("Notice 12")
        // The welcome notice is the 13th, on the second page
        compose.onNode(hasScrollAction()).performScrollToIndex(9)
        // Scrolling to index 12 fails until the next page has loaded, so waitUntil retries it
        // until it succeeds and the welcome notice shows.
        compose.waitUntil(20_000) { runCatching { compose.onNode(hasScrollAction()).performScrollToIndex(12) }.isSuccess && shown("Welcome") }
        waitFor(str(R.string.account_no_more_notifications))
        compose.onNode(hasContentDescription(str(R.string.account_back))).performClick()
        click(str(R.string.account_sign_out))
        waitFor(str(R.string.account_signed_out))
        assertFalse(app.coreService.userState.isLogin)
    }

    @Test
    fun settingsAreKeptForTheNextStart() {
        serve()
        launch()
        click(str(2131952111))
        click(str(R.string.account_setting_ipv6))
        compose.waitUntil(20_000) { app.coreService.systemSettings.ipv6 }
        // A fresh AppState over the same SecureStorage plays the next start, and restoreState must
        // bring back the ipv6 switch.
        val next = AppState(app.secureStorage)
        next.restoreState()
        assertTrue(next.systemSettings.ipv6)
    }

    @Test
    fun updateCardShowsTheFailureAndOffersRetry() {
        var retried = false
        compose.setContent {
            (DownloadStateContent("2.1.0", "Fixes", Failed("Disk full"), false, true, { retried = true }, {}, {}) as @Composable () -> Unit)()
        }
        waitFor(str(2131952177).format("2.1.0"))
        waitFor("Disk full")
        click(str(2131952087))
        assertTrue(retried)
    }
}

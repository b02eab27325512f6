/*
 * Drives the connect tab from AppScreens.splashScreen under Robolectric, with a shadow VPN builder
 * and a BackendServer started by each test. waitFor polls the Compose tree. Once connect has set
 * connecting, waitFor also runs the VPN service's start command when the app starts that service.
 * connect clicks Connect, clears the starts recorded so far, grants consent and waits for the
 * connected state. The tests cover picking a location and keeping it, a connection and its node
 * report, membership reminders and forced disconnect, and the update prompt.
 */
package app.ui.locations

import android.content.ComponentName
import android.content.Intent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.crypto.AesGcmCipher
import app.navigation.AppScreens
import app.vpn.VpnPermissionHolder
import backend.BackendServer
import com.jalvolix.App
import com.jalvolix.R
import io.nekohasekai.sfa.bg.ShadowVpnBuilder
import io.nekohasekai.sfa.bg.VPNService
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService
import start.declareComposeHost
import start.signPackage

// The connect tab, reached through the app's own Compose root behind the splash
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class ConnectScreenTest {
    // Effects resume on the test's main thread, as on a device, so the splash can navigate
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createComposeRule(StandardTestDispatcher())

    /**
     * Signing and the Compose host declaration happen at construction, before launch sets any
     * content.
     */
    private val app = ApplicationProvider.getApplicationContext<App>().apply { signPackage(); declareComposeHost() }

    // The VPN service the app binds and starts; Robolectric runs its start when the app asks for it
    private val service = Robolectric.buildService(VPNService::class.java).create().also {
        // Binding to VPNService hands back the binder of this already-created service, so the
        // app's bind reaches this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VPNService::class.java), it.get().onBind(Intent()))
    }
    /**
     * Created in launch, so stop does nothing for a test that never launched.
     */
    private var backend: BackendServer? = null
    /**
     * Stays false until connect, so the start that binding records during launch never runs the
     * service.
     */
    private var connecting = false

    @After
    fun stop() {
        backend?.stop()
    }

    private fun str(id: Int, vararg args: Any) = app.getString(id, *args)

    /**
     * Buttons are told apart from tabs, which may share their text, by not being selectable.
     */
    private fun button(text: String) = hasText(text) and !isSelectable()

    /**
     * fetchSemanticsNodes does not throw, so the check can be polled inside waitUntil.
     */
    private fun shown(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(matcher: SemanticsMatcher) = compose.waitUntil(30_000) {
        val started = shadowOf(app).nextStartedService
        // Binding is recorded as a start too; only a start after Connect runs the service, once consent is given
        if (connecting && started?.component?.className == VPNService::class.java.name) {
            // A null prepare result means consent is already granted, so the service goes on
            // without asking.
            ShadowVpnService.setPrepareResult(null)
            // Runs onStartCommand with flags 0 and start id 1 on the service created above.
            service.startCommand(0, 1)
        }
        shown(matcher)
    }

    private fun click(matcher: SemanticsMatcher) = compose.onNode(matcher).performClick()

    /**
     * Build 200 is treated as current. A higher value makes the backend offer an update.
     */
    private fun launch(latestBuild: Int = 200) {
        backend = BackendServer(latestBuild = latestBuild).start()
        // The splash is composed directly, passing 0 and the current composer.
        compose.setContent { AppScreens.splashScreen(0, currentComposer) }
        waitFor(button(str(R.string.connect_button)))
    }

    private fun tab(label: Int) = click(hasText(str(label)) and isSelectable())

    // Leaves the connect tab for the service tab and comes back; each visit refreshes the membership
    private fun revisit() {
        val screen = button(str(R.string.connect_button)) or button(str(R.string.disconnect_button))
        tab(R.string.tab_service)
        // Waits until the connect screen is really gone, so the return visit refreshes again.
        compose.waitUntil(20_000) { !shown(screen) }
        tab(R.string.tab_connect)
        waitFor(screen)
    }

    private fun connect() {
        click(button(str(R.string.connect_button)))
        // Drops the start recorded by binding, so only the start that Connect causes runs the
        // service.
        shadowOf(app).clearStartedServices()
        connecting = true
        // The user accepts the system's VPN consent
        VpnPermissionHolder.onResult(true)
        waitFor(hasText(str(R.string.connect_state_connected)))
    }

    @Test
    fun locationsLoadOneIsSelectedAndALockedRowPromptsInstead() {
        launch()
        waitFor(hasText("United States"))
        // Clicking the current location opens the list. Choosing Japan closes it, and clicking
        // Japan reopens it to try the locked Singapore row.
        click(hasText("United States"))
        waitFor(hasText("Japan"))
        click(hasText("Japan"))
        compose.waitUntil { !shown(hasText(str(R.string.dialog_locations_title))) && shown(hasText("Japan")) }
        click(hasText("Japan"))
        waitFor(hasText("Singapore"))
        click(hasText("Singapore"))
        waitFor(hasText(str(R.string.connect_vip_only)))
        click(hasText(str(R.string.dialog_ok)))
        compose.waitUntil { !shown(hasText(str(R.string.connect_vip_only))) }
        // Japan's id stays selected, kept for the next start
        assertEquals("\"2\"", AesGcmCipher.decrypt(app.secureStorage.prefs.getString("serverLocation", null)!!))
    }

    @Test
    fun connectReachesConnectedReportsTheNodeAndDisconnects() {
        launch()
        connect()
        compose.waitUntil(20_000) { backend!!.reports.isNotEmpty() }
        // Exactly one report is expected, naming node "1-1".
        assertEquals("1-1", backend!!.reports.single().report.nodeId)
        click(button(str(R.string.disconnect_button)))
        waitFor(hasText(str(R.string.connect_state_disconnected)))
    }

    @Test
    fun aMemberNearExpiryIsRemindedAndDisconnectedOnceExpired() {
        launch()
        connect()
        val user = app.coreService.userState.userId!!
        // Backend membership changes reach the app only through the refresh that a revisit
        // triggers.
        backend!!.setMembership(user, true, 3)
        revisit()
        compose.waitUntil(20_000) { app.coreService.userState.isPaid }
        // The reminder reads the membership the last visit's refresh brought
        revisit()
        waitFor(hasText(str(R.string.reminder_message, 2)))
        click(hasText(str(R.string.reminder_later)))
        // With 0 left and the connection still up, the next refresh disconnects and says so.
        backend!!.setMembership(user, true, 0)
        revisit()
        waitFor(hasText(str(R.string.connect_forced_disconnect)))
        waitFor(hasText(str(R.string.connect_state_disconnected)))
    }

    @Test
    fun aNewerVersionShowsTheUpdatePromptUntilPutOff() {
        launch(latestBuild = 201)
        // latestBuild 201 is above the app's build, so the update prompt shows until "later"
        // dismisses it.
        waitFor(hasText(str(R.string.upgrade_title)))
        click(hasText(str(R.string.upgrade_later)))
        compose.waitUntil { !shown(hasText(str(R.string.upgrade_title))) }
    }
}

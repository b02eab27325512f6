/*
 * Drives one full connect and disconnect of the connection manager under Robolectric. The package
 * is signed and the app state initialized, and node "1" is taken from node discovery. The VPN
 * service is created and bound by hand because Robolectric starts no services itself. The test
 * then checks three things: connect stores exactly the config PainterResources.buildConfig makes
 * for that node and selects profile "Default" with id 1; the status reaches Started once the
 * queued start command is delivered; and it returns to Stopped after resetConnection.
 */
package app.vpn

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config.PainterResources
import app.nodes.discovery.ProbeSuccess
import backend.BackendServer
import com.jalvolix.App
import io.nekohasekai.sfa.bg.ShadowVpnBuilder
import io.nekohasekai.sfa.bg.VPNService
import io.nekohasekai.sfa.constant.Status
import io.nekohasekai.sfa.database.ProfileManager
import io.nekohasekai.sfa.database.Settings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService
import start.signPackage

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class VpnConnectionManagerTest {
    private val backend = BackendServer().start()

    @After
    fun stop() {
        backend.stop()
    }

    @Test
    fun connectSavesTheBuiltConfigReachesStartedAndDisconnectStops() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Has to run before initializeState, which otherwise finds no signing certificate on
        // Robolectric's package.
        app.signPackage()
        val state = app.coreService
        assertTrue(state.initializeState())
        // The cast throws ClassCastException unless discovery probed node "1" successfully, so a
        // failed probe fails the test here.
        val node = (state.nodeDiscovery.value.findProxyNode("1") as ProbeSuccess).node
        // A device the user has let the app run a VPN on, with the service the app binds and starts
        ShadowVpnService.setPrepareResult(null)
        val service = Robolectric.buildService(VPNService::class.java).create()
        // Without this, Robolectric has no binder to return from bindService; it routes the app's
        // bind of VPNService to the created service's own binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VPNService::class.java), service.get().onBind(Intent()))
        val manager = state.connectionManager()
        // Idling the main looper delivers the queued onServiceConnected, so the manager is bound
        // before connect is called.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(manager.connect(node, state.systemSettings).isSuccess)
        val dir = app.filesDir.absolutePath
        // The geo file paths must match the files directory exactly, since the whole config is
        // compared as one string.
        assertEquals(PainterResources.buildConfig(node, state.systemSettings, "$dir/geoip-v1.dat", "$dir/geosite-v1.dat"), Settings.jsonConfig)
        assertEquals(listOf("Default", 1L), ProfileManager.get(Settings.selectedProfile)!!.run { listOf(name, id) })
        shadowOf(Looper.getMainLooper()).idle()
        // connect only records a startService intent that Robolectric never runs, so the test
        // takes that intent and delivers it as start id 1.
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        // first suspends until the status flow emits Started; withTimeout fails the test with a
        // cancellation after 30 seconds.
        withTimeout(30_000) { manager.statusState.first { it == Status.Started } }

        assertTrue(manager.resetConnection().isSuccess)
        // Lets any stop work posted to the main thread finish before the status is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Status.Stopped, manager.statusState.value)
    }
}

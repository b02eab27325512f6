/*
 * Runs the VPN service with configs that cannot start and checks that each ends in exactly one
 * expected alert and the Stopped status. runService writes profile 1 and the config into Settings,
 * creates the service, routes bindService to its binder and connects a ServiceConnection. That
 * connection's callback records statuses and alerts into the test's lists. It then delivers the
 * start command by hand and polls for Stopped. The prepare result stands for VPN consent: null
 * means already granted, an Intent means the user still has to agree.
 */
package io.nekohasekai.sfa.bg

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import io.nekohasekai.sfa.Application
import io.nekohasekai.sfa.constant.Alert
import io.nekohasekai.sfa.constant.Status
import io.nekohasekai.sfa.database.Profile
import io.nekohasekai.sfa.database.ProfileManager
import io.nekohasekai.sfa.database.Settings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowVpnBuilder::class])
class BoxServiceTest {
    /**
     * Shared across all cases of a test: alerts is cleared per case but statuses is not, so only
     * its last entry is checked.
     */
    private val statuses = mutableListOf<Status>()
    private val alerts = mutableListOf<Alert>()

    private fun runService(config: String, consent: Intent?) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ShadowVpnService.setPrepareResult(consent)
        runBlocking { ProfileManager.update(Profile("Default").apply { id = 1 }) }
        Settings.selectedProfile = 1
        Settings.jsonConfig = config
        val service = Robolectric.buildService(VPNService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VPNService::class.java), service.get().onBind(Intent()))
        ServiceConnection(app, object : ServiceConnection.Callback {
            override fun onServiceStatusChanged(status: Status) { statuses += status }
            override fun onServiceAlert(alert: Alert, message: String?) { alerts += alert }
            override fun onServiceWriteLog(message: String?) {}
            override fun onServiceResetLogs(messages: MutableList<String>) {}
        }).connect()
        // Delivers onServiceConnected, so the callback is registered before the service starts and
        // reports.
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric starts nothing on its own, so onStartCommand is called directly with start
        // id 1.
        service.startCommand(0, 1)
        val deadline = System.currentTimeMillis() + 30_000
        // Polls every 20 ms for up to 30 seconds; on timeout it just returns and the caller's
        // assertions report the failure.
        while (statuses.last() != Status.Stopped && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    @Test
    fun aConfigThatCannotRunEndsInAnAlertAndStopped() {
        val tun = """{"inbounds":[{"type":"tun","tag":"tun-in","inet4_address":"172.19.0.1/30"}]}"""
        // One case per stage: the empty config fails before anything is built, the outbound-only
        // config fails while the service is created, and the tun config gets as far as starting.
        for ((config, consent, alert) in listOf(
            Triple("", null, Alert.EmptyConfiguration),
            Triple("""{"outbounds":[{"type":"vless","tag":"proxy","server":"example.org"}]}""", null, Alert.CreateService),
            Triple(tun, Intent(), Alert.StartService), // VPN consent revoked
        )) {
            alerts.clear()
            runService(config, consent)
            // Comparing whole lists also proves that no second alert was raised.
            assertEquals(listOf(alert), alerts)
            assertEquals(Status.Stopped, statuses.last())
        }
    }
}

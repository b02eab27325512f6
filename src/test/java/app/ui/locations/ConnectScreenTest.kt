package app.ui.locations

import android.content.ComponentName
import android.content.Intent
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.vpn.ConnectionState
import app.vpn.VpnPermissionHolder
import backend.BackendServer
import com.jalvolix.App
import io.nekohasekai.sfa.bg.ShadowVpnBuilder
import io.nekohasekai.sfa.bg.VPNService
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class ConnectScreenTest {
    private val backend = BackendServer().start()
    private val app = ApplicationProvider.getApplicationContext<App>().also { app ->
        // The storage key derives from the APK's signature, which Robolectric's package lacks
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        info.signingInfo = Shadow.newInstanceOf(SigningInfo::class.java).also { shadowOf(it).setSignatures(arrayOf(Signature("0a0b0c"))) }
        shadowOf(app.packageManager).installPackage(info)
    }
    // The VPN service the app binds and starts; Robolectric runs its start when the app asks for it
    private val service = Robolectric.buildService(VPNService::class.java).create().also {
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VPNService::class.java), it.get().onBind(Intent()))
    }

    private var connecting = false

    init {
        runBlocking { assertTrue(app.coreService.initializeState()) }
    }

    @After
    fun stop() = backend.stop()

    private fun until(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(app).nextStartedService
            // Binding is recorded as a start too; only a start after Connect runs the service
            if (connecting && started?.component?.className == VPNService::class.java.name) service.startCommand(0, 1)
            Thread.sleep(10)
        }
    }

    @Test
    fun connectReachesConnectedReportsTheNodeAndDisconnects() {
        val vm = ConnectViewModel()
        until("the first location selected") { vm.selectedLocation.value == "1" }
        connecting = true
        vm.viewModelScope.launch { vm.startVpnCoroutine() }
        // The user accepts the system's VPN consent
        ShadowVpnService.setPrepareResult(null)
        VpnPermissionHolder.onResult(true)
        until("connected") { vm.connectionState.value == ConnectionState.Connected }
        until("the report") { backend.reports.isNotEmpty() }
        assertEquals("1-1", backend.reports.single().report.nodeId)
        vm.viewModelScope.launch { vm.stopVpnCoroutine() }
        until("disconnected") { vm.connectionState.value == ConnectionState.Disconnected }
    }
}

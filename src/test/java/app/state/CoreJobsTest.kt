/*
 * Tests AppState and its jobs against a local BackendServer through the signed app's secure
 * storage. The cases are app start, sign-up and restore, stored-entry expiry and upgrade, the
 * account flow, session refresh limits, web server failover and node lookup. put writes entries
 * encrypted the way the app stores them, so a test can seed state before restoring. The backend
 * starts with each test and is stopped after it, even when the test has already stopped it.
 */
package app.state

import androidx.test.core.app.ApplicationProvider
import app.api.AuthToken
import app.api.WebServerApi
import app.core.AppContextHolder
import app.crypto.AesGcmCipher
import app.nodes.discovery.EmptyState
import app.nodes.discovery.FailedState
import app.nodes.discovery.ProbeSuccess
import app.nodes.discovery.ReadyState
import app.nodes.discovery.StoppedState
import app.nodes.discovery.StorageHolder
import app.nodes.discovery.WebServerPool
import app.ui.AppConfig
import backend.BackendServer
import com.jalvolix.App
import com.jalvolix.data.api.model.request.DeviceRegisterRequest
import com.jalvolix.data.api.model.request.LoginRequest
import com.jalvolix.data.api.model.request.VerificationCodeSendRequest
import com.jalvolix.data.api.model.response.ConfigurationInfoResponse
import com.jalvolix.data.api.model.response.DeviceDetailResponse
import core.CoreServices
import java.io.File
import java.net.ServerSocket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.signPackage

@RunWith(RobolectricTestRunner::class)
class CoreJobsTest {
    private val backend = BackendServer().start()
    private val app = ApplicationProvider.getApplicationContext<App>().apply { signPackage() }
    /**
     * The app's own storage, shared by app.coreService and by any new AppState built over it.
     */
    private val storage = app.secureStorage

    @After
    fun stop() {
        // Some tests stop the backend themselves, so a failing second stop is ignored.
        runCatching { backend.stop() }
    }

    /**
     * apply writes to disk asynchronously, but the in-memory preferences change at once, so a read
     * straight after sees the value.
     */
    private fun put(key: String, json: String) = storage.prefs.edit().putString(key, AesGcmCipher.encrypt(json)).apply()

    @Test
    fun appStartCopiesGeoDataRestoresTokenAndHasOneAppState() {
        put("CurrentUser", """{"token":"t1"}""")
        // onCreate is called again after seeding so that start-up reads the seeded user and
        // restores its token.
        app.onCreate()
        assertEquals("t1", AuthToken.token)
        assertTrue(File(app.filesDir, "geosite-v1.dat").exists())
        // CoreServices and AppContextHolder must return the very same AppState the app holds.
        assertSame(app.coreService, CoreServices.instance().session())
        assertSame(app.coreService, AppContextHolder.getInstance().getCoreService())
    }

    @Test
    fun launchSignsUpAppliesConfigurationAndTheNextStartRestores() = runBlocking {
        val state = app.coreService
        // initializeState returns true on success. The configuration it applies sets AppConfig's
        // support email.
        assertTrue(state.initializeState())
        assertEquals("support@localhost", AppConfig.supportEmail)
        assertEquals(true, state.checkAppVersion()?.upToDate)
        // A second AppState over the same storage must restore the device id the first one saved.
        val next = AppState(storage)
        next.restoreState()
        assertEquals(state.userState.deviceId, next.userState.deviceId)
        // null here means the stored version matches the running build, so no upgrade step runs.
        assertNull(next.executeAfterUpgrade())
        // The restored web server list contains only the test backend's port.
        assertEquals(listOf(backend.port), WebServerPool(next).webServers.map { it.port })
    }

    @Test
    fun storedEntriesExpireUpgradeAndProtocolChangeDropNodes() {
        put("CurrentUser", """{"deviceId":"d1"}""")
        // An expiry 1 ms in the past makes CurrentUser count as expired on restore, so deviceId
        // comes back null.
        storage.prefs.edit().putLong("CurrentUser_expires", System.currentTimeMillis() - 1).apply()
        // The stored build 199 is below the running 200. executeAfterUpgrade returns the new
        // version and drops CurrentNetwork with its location entry "1".
        put("lastVersion", """{"appVersion":"2.0.0","buildVersion":"199"}""")
        put("CurrentNetwork", """{"locationIds":["1"]}""")
        put("1", "{}")
        val state = AppState(storage)
        state.restoreState()
        assertNull(state.userState.deviceId)
        assertEquals(mapOf("appVersion" to "2.0.0", "buildVersion" to "200"), state.executeAfterUpgrade())
        assertFalse(storage.prefs.contains("1") || storage.prefs.contains("CurrentNetwork"))
        put("2", "{}")
        state.networkState.locationIds = listOf("2")
        // Applying vless keeps the cached entry "2", and switching to trojan removes it.
        state.applyConfiguration(ConfigurationInfoResponse(defaultProtocol = "vless"))
        assertTrue(storage.prefs.contains("2"))
        state.applyConfiguration(ConfigurationInfoResponse(defaultProtocol = "trojan"))
        assertFalse(storage.prefs.contains("2"))
        // Missing subscription fields never grant access
        state.authManager().applyDeviceDetail(DeviceDetailResponse(deviceId = "d2"))
        assertTrue(state.userState.isExpired && !state.userState.isPaid)
    }

    @Test
    fun accountRegisterLogoutResetLoginRefreshAndForcedLogout() = runBlocking {
        val state = app.coreService
        state.initializeState()
        val auth = state.authManager()
        // Sends a code through the pool and returns the last mail the backend recorded.
        suspend fun code(type: String): String {
            state.webServerPool().requestWithFallback(10000L) { it.sendVerificationCode(VerificationCodeSendRequest("a@b.cd", type)) }
            return backend.mails.last().code
        }
        assertTrue(auth.register("a@b.cd", "pw1", code("register")).isSuccess)
        // Logging out clears the login flag but leaves a token in place, as the next check shows.
        auth.logout()
        assertFalse(state.userState.isLogin)
        assertTrue(AuthToken.token.isNotEmpty())
        assertTrue(auth.resetPassword("a@b.cd", code("reset_password"), "pw2").isSuccess)
        // After the reset, the old password is refused and the new one works.
        assertFalse(auth.login("a@b.cd", "pw1").isSuccess)
        assertTrue(auth.login("a@b.cd", "pw2").isSuccess)
        assertTrue(auth.refreshUserProfile() && state.userState.isLogin)
        // Three more devices sign in, which unbinds this one: the next launch logs out
        val api = WebServerApi(backend.baseUrl, 5000L)
        // Each round registers a new device and signs the same account in on it.
        repeat(3) {
            api.registerDevice(DeviceRegisterRequest("x$it", "x", appVersion = "2.0.0", buildNumber = 200))
            api.login(LoginRequest("x$it", "a@b.cd", "pw2"))
        }
        // initializeState still succeeds, while the logout is reported on logoutFlow within 1000
        // ms.
        assertTrue(state.initializeState())
        withTimeout(1000L) { state.logoutFlow.first() }
        assertFalse(state.userState.isLogin)
    }

    @Test
    fun sessionIsRefreshedAtMostEvery30Seconds() = runBlocking {
        val state = app.coreService
        state.initializeState()
        // The first call records lastEnforceTime. A call within 30 s skips the refresh, so the
        // revoked membership below goes unseen.
        state.enforceSession(true)
        backend.setMembership(state.userState.userId!!, false, 0)
        state.enforceSession(true)
        assertFalse(state.userState.isExpired)
        // Moving the last time back 30,001 ms passes the 30,000 ms limit, so the next call fetches
        // again and sees the expiry.
        state.lastEnforceTime -= 30_001L
        state.enforceSession(true)
        assertTrue(state.userState.isExpired)
    }

    @Test
    fun poolFailsOverToTheNextHostAndTriesTheAnsweringOneFirst() = runBlocking {
        // Binding port 0 and closing it leaves a local port that refuses connections.
        val dead = ServerSocket(0).run { close(); localPort }
        // The dead host comes first and the live one second.
        put("OtaWebServers", """{"webServers":[{"host":"LOCALHOST","port":$dead},{"host":"localhost","port":${backend.port}}]}""")
        val holder = object : StorageHolder { override val storage = this@CoreJobsTest.storage }
        var calls = 0
        assertTrue(WebServerPool(holder).requestWithFallback(5000L) { calls++; it.fetchConfigurations() }!!.isSuccess)
        // Two calls mean the dead host was tried, then the live one.
        assertEquals(2, calls)
        assertTrue(WebServerPool(holder).requestWithFallback(5000L) { calls++; it.fetchConfigurations() }!!.isSuccess)
        // A new pool makes only one call, so the host that answered is tried first even across
        // pool instances.
        assertEquals(3, calls)
        put("OtaWebServers", """{"webServers":[{"host":"localhost","port":$dead}]}""")
        // With only the dead host stored, the request still succeeds, so the pool reaches the
        // backend by a route outside this list.
        assertTrue(WebServerPool(holder).requestWithFallback(5000L) { it.fetchConfigurations() }!!.isSuccess)
        backend.stop()
        // When every route fails, the pool returns null rather than a failed result.
        assertNull(WebServerPool(holder).requestWithFallback(5000L) { it.fetchConfigurations() })
    }

    @Test
    fun nodeLookupProbesCachesAndReportsWhyNoneServes() = runBlocking {
        val state = app.coreService
        state.initializeState()
        val nodes = state.nodeDiscovery.value
        // A successful probe of "1" is cached in storage under that id.
        assertTrue(nodes.findProxyNode("1") is ProbeSuccess)
        assertTrue(storage.prefs.contains("1"))
        assertTrue(nodes.findProxyNode("3") is ReadyState)
        backend.setMembership(state.userState.userId!!, false, 0)
        // With the membership revoked, location "2" reports EmptyState.
        assertTrue(nodes.findProxyNode("2") is EmptyState)
        backend.stop()
        // With the backend gone, the cached "1" reports StoppedState and its cache entry is
        // removed. The following lookup returns the shared FailedState object.
        assertTrue(nodes.findProxyNode("1") is StoppedState)
        assertFalse(storage.prefs.contains("1"))
        assertSame(FailedState, nodes.findProxyNode("1"))
    }
}

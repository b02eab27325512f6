package app.state

import android.util.Log

import com.jalvolix.data.api.model.response.ConfigurationInfoResponse
import com.jalvolix.data.api.model.response.VersionCheckResponse
import com.jalvolix.data.model.NetworkState
import com.jalvolix.data.model.SystemSettings
import com.jalvolix.data.model.UserState

import app.auth.AuthManager
import app.api.AuthToken
import app.crypto.AesGcmCipher
import app.nodes.discovery.NodeDiscovery
import app.nodes.discovery.StorageHolder
import app.nodes.discovery.WebServerPool
import app.storage.SecureStorage
import app.ui.AppConfig
import app.util.appVersionName
import app.util.buildVersionCode
import app.vpn.VpnConnectionManager
import com.jalvolix.App

import io.nekohasekai.sfa.constant.Status

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Central holder for runtime state: restores secure storage, tracks user session,
 * node, and system settings, and proxies access to lazily created service singletons.
 */
@Suppress("unused")
class AppState(override val storage: SecureStorage) : StorageHolder {

    val userState: UserState = UserState()
    val proxyServerState: NetworkState = NetworkState()
    var systemSettings: SystemSettings = SystemSettings()

    /** Time (ms) of the last device-info refresh attempted by enforceSession. */
    @Volatile var lastEnforceTime: Long = 0

    /** Whether configuration has been applied before; protocol-changed cleanup runs only after the first time. */
    private var configApplied = false

    internal companion object

    private val deviceRepositoryLazy = lazy { AuthManager(storage, userState, nodeDiscovery.value, getApiClient()) }
    private val vpnControllerLazy = lazy { VpnConnectionManager(App.instance) }
    private val apiClientLazy = lazy { WebServerPool(this) }

    // One-shot events. CONFLATED + trySend so a burst coalesces into
    // one delivery instead of queuing duplicates.
    private val _disconnectEvents = kotlinx.coroutines.channels.Channel<Unit>(capacity = kotlinx.coroutines.channels.Channel.CONFLATED)
    val disconnectEvents = _disconnectEvents.receiveAsFlow()
    private val _logoutEvents = kotlinx.coroutines.channels.Channel<Unit>(capacity = kotlinx.coroutines.channels.Channel.CONFLATED)
    val logoutEvents = _logoutEvents.receiveAsFlow()

    fun getDeviceRepository(): AuthManager = deviceRepositoryLazy.value
    fun getVpnController(): VpnConnectionManager = vpnControllerLazy.value
    fun getApiClient(): WebServerPool = apiClientLazy.value

    val nodeDiscovery = lazy { NodeDiscovery(storage, proxyServerState, getApiClient()) }

    // The names the screens reach these by
    fun authManager() = getDeviceRepository()
    fun getAuthManager() = getDeviceRepository()
    fun webServerPool() = getApiClient()
    fun getWebServerPool() = getApiClient()
    fun connectionManager() = getVpnController()
    val networkState get() = proxyServerState
    val disconnectFlow get() = disconnectEvents
    val logoutFlow get() = logoutEvents
    suspend fun checkPostUpgrade() = checkAppVersion()

    /**
     * Returns false only when first-launch device signup fails. Restore and upgrade-check errors
     * are logged and startup continues; if restoreState throws, executeAfterUpgrade is skipped, so
     * cachedVersionData stays null and no post-upgrade registration runs.
     */
    suspend fun initializeState(): Boolean {
        var cachedVersionData: Map<String, String>? = null
        try {
            restoreState()
            cachedVersionData = executeAfterUpgrade()
        } catch (e: Exception) {
            Log.e("AppState", "loadCachedState/executeAfterUpgrade error", e)
        }

        val isFirstLaunch = userState.deviceId.isNullOrBlank()
        // Only one registerDevice call runs per launch. The pair keeps the first-launch result in
        // the first slot and the post-upgrade result in the second, so the branches below read the
        // right one.
        // Configurations, the bootstrap host list, the device refresh and the forced logout run
        // alongside.
        val (deviceResponse, versionResponse) = coroutineScope {
            ServerListRefresher(this@AppState, cachedVersionData, isFirstLaunch)(this)
        }

        if (isFirstLaunch) {
            // Without a device id the app can't proceed, so report failure to the caller.
            // UserState is not persisted in this branch, so the next launch still sees
            // an empty device id and retries the signup.
            if (deviceResponse == null || !deviceResponse.isSuccess) {
                Log.e("AppState", "Device signup failed; blocking Splash for Retry")
                return false
            }
            // Applied before persisting, so the saved CurrentUser already carries the new device
            // detail.
            getDeviceRepository().applyDeviceDetail(deviceResponse.data!!)
            try {
                val encoded = AesGcmCipher.encrypt(storage.json.encodeToString(UserState.serializer(), userState))
                val editor = storage.prefs.edit()
                editor.putString("CurrentUser", encoded)
                // Removing the _expires key makes the entry non-expiring: loaders treat the -1
                // default as "no expiry" and only expire on a positive timestamp already in the
                // past.
                editor.remove("CurrentUser_expires")
                editor.apply()
            } catch (e: Exception) {
                Log.e("SecureStorage", "Save error for key=CurrentUser", e)
            }
            // Saving the current version on first launch makes the next executeAfterUpgrade return
            // null, so the next launch does not register a second time.
            if (cachedVersionData != null) {
                try {
                    val encoded = AesGcmCipher.encrypt(
                        storage.json.encodeToString(MapSerializer(String.serializer(), String.serializer()), cachedVersionData)
                    )
                    val editor = storage.prefs.edit()
                    editor.putString("lastVersion", encoded)
                    editor.remove("lastVersion_expires")
                    editor.apply()
                } catch (e: Exception) {
                    Log.e("SecureStorage", "Save error for key=lastVersion", e)
                }
            }
        } else if (cachedVersionData != null) {
            // Post-upgrade scenario: only persist lastVersion (build number advance)
            // when register_device succeeded. Otherwise keep old lastVersion —
            // next launch detects mismatch again and retries this branch.
            if (versionResponse != null && versionResponse.isSuccess) {
                try {
                    val encoded = AesGcmCipher.encrypt(
                        storage.json.encodeToString(MapSerializer(String.serializer(), String.serializer()), cachedVersionData)
                    )
                    val editor = storage.prefs.edit()
                    editor.putString("lastVersion", encoded)
                    editor.remove("lastVersion_expires")
                    editor.apply()
                } catch (e: Exception) {
                    Log.e("SecureStorage", "Save error for key=lastVersion", e)
                }
            } else {
                Log.w("AppState", "Post-upgrade registerDevice not success; will retry next launch")
            }
        }

        return true
    }

    /** Applies remote configuration to the global config fields. When the protocol
     *  changes after the first application, cached node data is cleared. */
    fun applyConfiguration(cfg: ConfigurationInfoResponse) {
        val oldProtocol = AppConfig.protocol
        // Captured before configApplied is set. The first call, from restoreState's cached config,
        // therefore never clears nodes, because the old protocol is just the initial value.
        val wasApplied = configApplied
        configApplied = true

        cfg.apkDownloadUrl?.let { AppConfig.apkDownloadUrl = it }
        cfg.officialWebsiteUrl?.let { AppConfig.officialWebsiteUrl = it }
        cfg.backupWebsiteUrl?.let { AppConfig.backupWebsiteUrl = it }
        // A zero or negative count is ignored and the previous value kept; other fields keep their
        // previous value when null.
        if (cfg.offeredDeviceCount > 0) AppConfig.offeredDeviceCount = cfg.offeredDeviceCount
        cfg.defaultProtocol?.let { AppConfig.protocol = it }
        cfg.supportEmail?.let { AppConfig.supportEmail = it }
        cfg.supportTelegramZh?.let { AppConfig.supportTelegramZh = it }
        cfg.supportTelegramEn?.let { AppConfig.supportTelegramEn = it }

        if (wasApplied && oldProtocol != AppConfig.protocol) {
            Log.i("AppState", "Protocol changed via OTA: $oldProtocol → ${AppConfig.protocol}; clearing cached nodes")
            // Each location id is a storage key, so those keys are removed while the list is still
            // readable, before it is emptied.
            proxyServerState.locationIds.forEach { storage.remove(it) }
            proxyServerState.proxyServer = null
            proxyServerState.locationIds = emptyList()
            storage.remove("CurrentNetwork")
        }
    }

    /**
     * Queries the app version check; returns null when the request fails or is not successful.
     */
    suspend fun checkAppVersion(): VersionCheckResponse? {
        return try {
            val response = getApiClient().requestWithFallback(10000L) { api -> checkUpdate(api) }
            if (response != null && response.isSuccess) {
                response.data
            } else {
                null
            }
        } catch (e: Exception) {
            Log.e("AppState", "checkAppVersion error", e)
            null
        }
    }

    /**
     * Enforce active session: when [forceRefresh] is set, refreshes device info at most
     * every 30 s; if the user is expired while the VPN is running, tears down the tunnel
     * and emits a disconnect event.
     */
    suspend fun enforceSession(forceRefresh: Boolean = false) {
        val now = System.currentTimeMillis()
        // Refreshes at most once per 30 s. For example, last = 100000 and now = 125000 gives
        // 25000, so no refresh. lastEnforceTime is set before the call, so a failed refresh still
        // starts a new window.
        if (forceRefresh && now - lastEnforceTime > 30_000L) {
            lastEnforceTime = now
            try {
                getDeviceRepository().refreshDeviceInfo()
            } catch (e: Exception) {
                Log.w("AppState", "refreshDeviceInfo during enforce failed", e)
            }
        }

        // Checked after the refresh so a just-updated expiry is seen. It only acts while the
        // tunnel is Started.
        if (userState.isExpired && getVpnController().statusState.value == Status.Started) {
            Log.i("AppState", "User expired while VPN running; forcing disconnect")
            try {
                getVpnController().resetConnection()
            } catch (e: Exception) {
                Log.w("AppState", "disconnect during enforce failed", e)
            }
            // Sent even if resetConnection threw. On a CONFLATED channel trySend never fails for
            // lack of room; receiveAsFlow hands each event to one collector only.
            _disconnectEvents.trySend(Unit)
        }
    }

    /**
     * Forces a full local logout when a logged-in device is flagged as unbound by the
     * backend (bindStatus == 2), then emits a [logoutEvents] event.
     */
    suspend fun forceLogout() {
        // Acts only for a logged-in user whose bindStatus is 2; anything else returns without
        // logging out.
        if (!userState.isLogin) return
        if (userState.bindStatus != 2) return
        Log.w("AppState", "Device unbound by backend (bindStatus=2); forcing logout")
        try {
            getDeviceRepository().logout()
        } catch (e: Exception) {
            Log.w("AppState", "Forced logout failed", e)
        }
        // Emitted even when logout threw, so the UI still leaves the session.
        _logoutEvents.trySend(Unit)
    }

    fun executeAfterUpgrade(): Map<String, String>? {
        val storedBVersion: Map<String, String>? = try {
            // Same expiry rule as every loader here: missing key (-1) or 0 means no expiry.
            val expiresAt = storage.prefs.getLong("lastVersion_expires", -1L)
            if (expiresAt > 0L && System.currentTimeMillis() > expiresAt) {
                storage.remove("lastVersion")
                null
            } else {
                storage.prefs.getString("lastVersion", null)?.let {
                    storage.json.decodeFromString(
                        MapSerializer(String.serializer(), String.serializer()),
                        AesGcmCipher.decrypt(it)
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("SecureStorage", "Load error for key=lastVersion", e)
            null
        }
        val currentAppVersion = appVersionName()
        val currentBuildVersion = buildVersionCode()

        try {
            // Any missing, undecodable or differing stored version counts as an upgrade.
            // buildVersion is compared as a string, so the stored value must be the plain toString
            // of the code.
            if (storedBVersion != null &&
                storedBVersion["appVersion"] == currentAppVersion &&
                storedBVersion["buildVersion"] == currentBuildVersion.toString()
            ) {
                // Null tells initializeState that no upgrade happened, so a non-first launch skips
                // registerDevice.
                return null
            }
            // Clean up old node data
            val networkState: NetworkState? = try {
                val expiresAt = storage.prefs.getLong("CurrentNetwork_expires", -1L)
                if (expiresAt > 0L && System.currentTimeMillis() > expiresAt) {
                    storage.remove("CurrentNetwork")
                    null
                } else {
                    storage.prefs.getString("CurrentNetwork", null)?.let {
                        storage.json.decodeFromString(NetworkState.serializer(), AesGcmCipher.decrypt(it))
                    }
                }
            } catch (e: Exception) {
                Log.e("SecureStorage", "Load error for key=CurrentNetwork", e)
                null
            }
            // The ids come from the CurrentNetwork entry, so their keys are removed before that
            // entry is deleted.
            networkState?.locationIds?.forEach { storage.remove(it) }
            storage.remove("CurrentNetwork")
            // restoreState has already loaded those nodes, so they leave memory too.
            proxyServerState.proxyServer = null
            proxyServerState.locationIds = emptyList()
        } catch (e: Exception) {
            Log.e("AppState", "Post-upgrade cleanup error", e)
        }
        // Returned even when cleanup failed, so the version is still reported and registration
        // still happens.
        return mapOf(
            "appVersion" to currentAppVersion,
            "buildVersion" to currentBuildVersion.toString(),
        )
    }

    /**
     * Synchronous state restore from SecureStorage: populates userState / systemSettings /
     * proxyServerState from persisted keys and applies the cached configuration.
     */
    fun restoreState() {
        val savedUser: UserState? = try {
            val expiresAt = storage.prefs.getLong("CurrentUser_expires", -1L)
            if (expiresAt > 0L && System.currentTimeMillis() > expiresAt) {
                storage.remove("CurrentUser")
                null
            } else {
                storage.prefs.getString("CurrentUser", null)?.let {
                    storage.json.decodeFromString(UserState.serializer(), AesGcmCipher.decrypt(it))
                }
            }
        } catch (e: Exception) {
            Log.e("SecureStorage", "Load error for key=CurrentUser", e)
            null
        }
        // Copied field by field because userState is a val that other holders share; replacing it
        // would leave them with a stale instance.
        savedUser?.let { saved ->
            userState.userId = saved.userId
            userState.email = saved.email
            userState.emailStatus = saved.emailStatus
            userState.deviceId = saved.deviceId
            userState.deviceName = saved.deviceName
            userState.bindStatus = saved.bindStatus
            userState.expireTime = saved.expireTime
            userState.remainingDays = saved.remainingDays
            userState.remainingHours = saved.remainingHours
            userState.isLogin = saved.isLogin
            userState.isExpired = saved.isExpired
            userState.isInvited = saved.isInvited
            userState.isInviteLimited = saved.isInviteLimited
            userState.isPaid = saved.isPaid
            userState.offeredDeviceCount = saved.offeredDeviceCount
            userState.inviteCode = saved.inviteCode
            userState.token = saved.token
            // Keeps the request token in step with the restored session.
            AuthToken.token = saved.token
        }
        val savedSettings: SystemSettings? = try {
            val expiresAt = storage.prefs.getLong("SystemSetting_expires", -1L)
            if (expiresAt > 0L && System.currentTimeMillis() > expiresAt) {
                storage.remove("SystemSetting")
                null
            } else {
                storage.prefs.getString("SystemSetting", null)?.let {
                    storage.json.decodeFromString(SystemSettings.serializer(), AesGcmCipher.decrypt(it))
                }
            }
        } catch (e: Exception) {
            Log.e("SecureStorage", "Load error for key=SystemSetting", e)
            null
        }
        savedSettings?.let { systemSettings = it }
        val savedConfiguration: ConfigurationInfoResponse? = try {
            val expiresAt = storage.prefs.getLong("Configurations_expires", -1L)
            if (expiresAt > 0L && System.currentTimeMillis() > expiresAt) {
                storage.remove("Configurations")
                null
            } else {
                storage.prefs.getString("Configurations", null)?.let {
                    storage.json.decodeFromString(ConfigurationInfoResponse.serializer(), AesGcmCipher.decrypt(it))
                }
            }
        } catch (e: Exception) {
            Log.e("SecureStorage", "Load error for key=Configurations", e)
            null
        }
        // Runs before the network is restored. After this, configApplied is true, so a later
        // config with a different protocol clears the nodes restored below.
        savedConfiguration?.let { applyConfiguration(it) }
        try {
            val savedNetwork: NetworkState? = try {
                val expiresAt = storage.prefs.getLong("CurrentNetwork_expires", -1L)
                if (expiresAt > 0L && System.currentTimeMillis() > expiresAt) {
                    storage.remove("CurrentNetwork")
                    null
                } else {
                    storage.prefs.getString("CurrentNetwork", null)?.let {
                        storage.json.decodeFromString(NetworkState.serializer(), AesGcmCipher.decrypt(it))
                    }
                }
            } catch (e: Exception) {
                Log.e("SecureStorage", "Load error for key=CurrentNetwork", e)
                null
            }
            savedNetwork?.let { saved ->
                proxyServerState.proxyServer = saved.proxyServer
                proxyServerState.locationIds = saved.locationIds
            }
        } catch (e: Exception) {
            // Discard just the stale network cache so the rest of the restored state survives.
            Log.w("AppState", "NetworkState load failed; discarding stale cache", e)
            storage.remove("CurrentNetwork")
        }
    }
}

/*
 * Runs a startup refresh against the repository: five requests start concurrently, then their
 * results are handled in a fixed order. Once signup, post-upgrade registration and the device-info
 * refresh finish, the session is logged out. A successful configuration is applied and saved
 * encrypted to preferences. A successful bootstrap replaces the client's server list, is saved the
 * same way and may clear the sticky host.
 */
package app.state

import android.util.Log
import app.crypto.AesGcmCipher
import com.jalvolix.data.api.model.ApiResponse
import com.jalvolix.data.api.model.response.BootstrapResponse
import com.jalvolix.data.api.model.response.ConfigurationInfoResponse
import com.jalvolix.data.api.model.response.DeviceDetailResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * isFirstLaunch is passed as the anonymous flag to all three device calls; cachedVersionData goes
 * only to postUpgradeRegister.
 */
class ServerListRefresher(
    private val repository: AppState,
    private val cachedVersionData: Map<String, String>?,
    private val isFirstLaunch: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope): Pair<ApiResponse<DeviceDetailResponse>?, ApiResponse<DeviceDetailResponse>?> {
        // All five requests start before any await, so they overlap; the awaits below only order
        // how results are handled.
        val signupDeferred = scope.async {
            repository.deviceSignup(
                anonymousSession = isFirstLaunch
            )
        }
        val postUpgradeDeferred = scope.async {
            repository.postUpgradeRegister(
                latestSignupParams = cachedVersionData,
                anonymousSession = isFirstLaunch
            )
        }
        val deviceInfoDeferred = scope.async {
            repository.refreshDeviceInfo(
                anonymous = isFirstLaunch
            )
        }
        val configurationsDeferred = scope.async {
            repository.loadConfigurations()
        }
        val bootstrapDeferred = scope.async {
            repository.loadBootstrap()
        }
        val signupResponse = signupDeferred.await()
        val postUpgradeResponse = postUpgradeDeferred.await()
        // The result is ignored; awaiting only guarantees the refresh has finished before
        // forceLogout.
        deviceInfoDeferred.await()
        // The configuration and bootstrap loads may still be in flight at this point.
        repository.forceLogout()
        val configurationsResponse = configurationsDeferred.await()
        // A null response, a failed one or null data skips both applying and saving, so the stored
        // value stays as it was.
        val resolvedConfigurations = configurationsResponse?.takeIf { it.isSuccess }
        resolvedConfigurations?.data?.let {
            repository.applyConfiguration(it)
            val storage = repository.storage
            try {
                val json = storage.json
                val encoded = AesGcmCipher.encrypt(json.encodeToString(ConfigurationInfoResponse.serializer(), it))
                val editor = storage.prefs.edit()
                editor.putString("Configurations", encoded)
                editor.remove("Configurations_expires")
                editor.apply()
            } catch (e: Exception) {
                Log.e("SecureStorage", "Save error for key=Configurations", e)
            }
        }
        val bootstrapResponse = bootstrapDeferred.await()
        val resolvedBootstrap = bootstrapResponse?.takeIf { it.isSuccess }
        resolvedBootstrap?.data?.let {
            val apiClient = repository.getApiClient()
            val newList = it.webServers
            // The client gets the new list before saving, so a storage failure does not block its
            // use.
            apiClient.webServers = newList
            val storage = repository.storage
            try {
                val json = storage.json
                val encoded = AesGcmCipher.encrypt(json.encodeToString(BootstrapResponse.serializer(), BootstrapResponse(newList)))
                val editor = storage.prefs.edit()
                editor.putString("OtaWebServers", encoded)
                editor.remove("OtaWebServers_expires")
                editor.apply()
            } catch (e: Exception) {
                Log.e("SecureStorage", "Save error for key=OtaWebServers", e)
            }
            // Forget the sticky host once it is no longer among the refreshed servers
            val stickyHost = apiClient.stickyHost
            // With sticky host "b" and new hosts [a, c], or an empty list, the host is cleared in
            // memory and in storage.
            if (stickyHost != null && newList.none { server -> server.host == stickyHost }) {
                apiClient.stickyHost = null
                repository.storage.remove("WebServerPool_StickyHost")
            }
            Log.d("AppState", "Bootstrap refreshed: ${it.webServers.size} servers, version=${it.version}")
        }
        // Only the signup and post-upgrade responses are returned; the other results act through
        // side effects.
        return Pair(signupResponse, postUpgradeResponse)
    }

}

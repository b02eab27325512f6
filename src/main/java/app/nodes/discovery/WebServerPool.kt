/*
 * Sends an API call to a list of web servers, trying each in turn until one returns a response.
 * The saved server list and the last host that succeeded are loaded once, when the pool is built.
 * Each is read from shared preferences, decrypted with AesGcmCipher and decoded from JSON. The
 * host that last succeeded is tried first, then the other saved servers, then the built-in
 * bootstrap hosts. Only success from a saved server updates the sticky host, and that host is
 * saved back to preferences.
 */
package app.nodes.discovery

import android.content.SharedPreferences
import android.util.Log
import app.api.WebServerApi
import app.crypto.AesGcmCipher
import com.jalvolix.data.api.model.ApiResponse
import com.jalvolix.data.api.model.response.BootstrapResponse
import com.jalvolix.data.api.model.response.WebServerEntry
import kotlinx.serialization.builtins.serializer
import java.util.concurrent.CancellationException

class WebServerPool(
    private val holder: StorageHolder
) {

    private val bootstrapHosts: List<WebServerEntry> = BootstrapHosts.hosts

    /**
     * Read once at construction. A missing, expired, undecryptable or undecodable entry gives an
     * empty list, and then requests go straight to the bootstrap hosts.
     */
    @Volatile
    var webServers: List<WebServerEntry> = run {
        val storage = holder.storage
        val response: BootstrapResponse? = try {
            val expires = storage.prefs.getLong("OtaWebServers_expires", -1L)
            // An expiry of zero or less, including the -1 default when no expiry was stored, means
            // the entry never expires. A positive time in the past deletes the stored entry.
            if (expires > 0L && System.currentTimeMillis() > expires) {
                storage.remove("OtaWebServers")
                null
            } else {
                storage.prefs.getString("OtaWebServers", null)?.let {
                    storage.json.decodeFromString(BootstrapResponse.serializer(), AesGcmCipher.decrypt(it))
                }
            }
        } catch (e: Exception) {
            Log.e("SecureStorage", "Load error for key=OtaWebServers", e)
            null
        }
        response?.webServers.orEmpty()
    }

    /**
     * Loaded with the same expiry and error rules as webServers. Null means no preferred host, so
     * saved servers are tried in stored order.
     */
    @Volatile
    var stickyHost: String? = run {
        val storage = holder.storage
        try {
            val expires = storage.prefs.getLong("WebServerPool_StickyHost_expires", -1L)
            if (expires > 0L && System.currentTimeMillis() > expires) {
                storage.remove("WebServerPool_StickyHost")
                null
            } else {
                storage.prefs.getString("WebServerPool_StickyHost", null)?.let {
                    storage.json.decodeFromString(String.serializer(), AesGcmCipher.decrypt(it))
                }
            }
        } catch (e: Exception) {
            Log.e("SecureStorage", "Load error for key=WebServerPool_StickyHost", e)
            null
        }
    }

    /**
     * Builds a new client for each attempt, using that host's base URL and the caller's timeout.
     */
    private val apiCall: (String, Long) -> WebServerApi = { baseUrl, timeout -> WebServerApi(baseUrl, timeout) }

    suspend fun <T> requestWithFallback(
        timeout: Long,
        webApiCall: suspend (WebServerApi) -> ApiResponse<T>?
    ): ApiResponse<T>? {
        val storage = holder.storage
        // The last successful host is tried first, followed by the remaining OTA hosts
        val candidates: List<WebServerEntry> = when {
            // With saved hosts [A, B, C] and sticky host B, the order is [B, A, C]. A sticky host
            // that is no longer in the list leaves the order unchanged.
            webServers.isEmpty() -> emptyList()
            stickyHost != null -> {
                val sticked = webServers.firstOrNull { it.host == stickyHost }
                if (sticked != null) {
                    listOf(sticked) + webServers.filter { it.host != sticked.host }
                } else {
                    webServers
                }
            }
            else -> webServers
        }
        for (entry in candidates) {
            val url = "https://${entry.host}:${entry.port}"
            val start = System.currentTimeMillis()
            Log.d("WebServerPool", "Try OTA host ${entry.host}")
            val api = apiCall(url, timeout)
            val result = try {
                webApiCall(api)
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the coroutine stops the whole search. Any other
                // throwable only skips to the next host.
                throw e
            } catch (t: Throwable) {
                Log.w("WebServerPool", "OTA host ${entry.host} threw ${t.javaClass.simpleName}: ${t.message} (${System.currentTimeMillis() - start}ms)")
                null
            }
            val elapsed = System.currentTimeMillis() - start
            // Any non-null response ends the search, even one whose code is not a success. Only a
            // null result or an exception moves on to the next host.
            if (result != null) {
                Log.d("WebServerPool", "OTA host ${entry.host} reachable code=${result.code} time=${elapsed}ms")
                if (result.isSuccess) {
                    stickyHost = entry.host
                    try {
                        val encoded = AesGcmCipher.encrypt(storage.json.encodeToString(String.serializer(), entry.host))
                        val editor: SharedPreferences.Editor = storage.prefs.edit()
                        editor.putString("WebServerPool_StickyHost", encoded)
                        // Removing the expiry key makes the saved sticky host permanent under the
                        // load rule above.
                        editor.remove("WebServerPool_StickyHost_expires")
                        editor.apply()
                    } catch (e: Exception) {
                        Log.e("SecureStorage", "Save error for key=WebServerPool_StickyHost", e)
                    }
                }
                return result
            } else {
                Log.w("WebServerPool", "OTA host ${entry.host} unreachable (connect/TLS/parse failure) time=${elapsed}ms")
            }
        }
        // Bootstrap hosts are tried only after every saved server has failed. Success here does
        // not change the sticky host.
        for (entry in bootstrapHosts) {
            val url = "https://${entry.host}:${entry.port}"
            val start = System.currentTimeMillis()
            Log.d("WebServerPool", "Try bootstrap host ${entry.host}")
            val api = apiCall(url, timeout)
            val result = try {
                webApiCall(api)
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                Log.w("WebServerPool", "Bootstrap host ${entry.host} threw ${t.javaClass.simpleName}: ${t.message} (${System.currentTimeMillis() - start}ms)")
                null
            }
            val elapsed = System.currentTimeMillis() - start
            if (result != null) {
                Log.d("WebServerPool", "Bootstrap host ${entry.host} reachable code=${result.code} time=${elapsed}ms")
                return result
            } else {
                Log.w("WebServerPool", "Bootstrap host ${entry.host} unreachable time=${elapsed}ms")
            }
        }
        Log.e("WebServerPool", "All web server hosts exhausted \u2014 request gave up")
        // Null tells the caller that no host returned a response.
        return null
    }

    companion object
}

package app.nodes.discovery

import android.util.Log
import app.crypto.AesGcmCipher
import app.storage.SecureStorage
import app.ui.PainterResources
import com.jalvolix.data.api.model.ApiResponse
import com.jalvolix.data.api.model.request.NodeQueryRequest
import com.jalvolix.data.api.model.response.NodeConfResponse
import com.jalvolix.data.api.model.response.ProxyNodeConf
import com.jalvolix.data.model.NetworkState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer

/**
 * Finds a reachable proxy node for a location. A location's node list is stored under its
 * location id and listed in [networkState], which is kept as "CurrentNetwork" with the node last
 * found, so AppState can drop them on an upgrade or a protocol change.
 */
class NodeDiscovery(
    private val storage: SecureStorage,
    private val networkState: NetworkState,
    private val webServerPool: WebServerPool,
) {
    suspend fun findProxyNode(locationId: String): NodeState = findRelayByCountry(locationId)

    /**
     * Probes the location's nodes in list order (Trojan, Shadowsocks, VLESS) and returns the
     * first that connects. Empty: membership expired; Idle: no nodes; Ready: the backend refused
     * the query; Failed: no host answered or a node timed out; Stopped: every node refused.
     */
    suspend fun findRelayByCountry(host: String): NodeState {
        val response = fetchFriends(host) ?: return FailedState
        val data = response.data
        if (!response.isSuccess || data == null) return ReadyState.INSTANCE
        if (data.expired == true) return EmptyState.INSTANCE
        val nodes = data.mergeConfigs()
        if (nodes.isEmpty()) return IdleState.INSTANCE
        var timedOut = false
        for (node in nodes) {
            val code = withContext(Dispatchers.IO, TelnetProbe(node.server, node.serverPort, null) as suspend CoroutineScope.() -> Any?)
            if (code == 200) {
                networkState.proxyServer = node
                save("CurrentNetwork", NetworkState.serializer(), networkState)
                return ProbeSuccess(node)
            }
            if (code == 408) timedOut = true
        }
        // The stored list is dropped so the next lookup asks the backend again
        storage.remove(host)
        return if (timedOut) FailedState else StoppedState.INSTANCE
    }

    /** The location's node list: the stored one, else the backend's, stored when it has nodes. */
    suspend fun fetchFriends(key: String): ApiResponse<NodeConfResponse>? {
        load(key)?.let { return ApiResponse(succeeded = true, code = 200, data = it) }
        val response = webServerPool.requestWithFallback(10000L, QueryNodesFunction(NodeQueryRequest(key.toLongOrNull(), PainterResources.protocol)))
        val data = response?.data
        if (response?.isSuccess == true && data != null && data.mergeConfigs().isNotEmpty()) {
            save(key, NodeConfResponse.serializer(), data)
            if (key !in networkState.locationIds) networkState.locationIds += key
            save("CurrentNetwork", NetworkState.serializer(), networkState)
        }
        return response
    }

    /** Drops every stored node list and the last node, as a new session needs its own nodes. */
    fun clearCountryServers() {
        networkState.locationIds.forEach { storage.remove(it) }
        networkState.proxyServer = null
        networkState.locationIds = emptyList()
        storage.remove("CurrentNetwork")
    }

    private fun load(key: String): NodeConfResponse? = try {
        val expires = storage.prefs.getLong(key + "_expires", -1L)
        if (expires > 0L && System.currentTimeMillis() > expires) {
            storage.remove(key)
            null
        } else {
            storage.prefs.getString(key, null)?.let { storage.json.decodeFromString(NodeConfResponse.serializer(), AesGcmCipher.decrypt(it)) }
        }
    } catch (e: Exception) {
        Log.e("SecureStorage", "Load error for key=$key", e)
        null
    }

    private fun <T> save(key: String, serializer: KSerializer<T>, value: T) {
        try {
            storage.prefs.edit().putString(key, AesGcmCipher.encrypt(storage.json.encodeToString(serializer, value)))
                .remove(key + "_expires").apply()
        } catch (e: Exception) {
            Log.e("SecureStorage", "Save error for key=$key", e)
        }
    }
}

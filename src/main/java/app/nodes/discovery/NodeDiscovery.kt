package app.nodes.discovery

import app.storage.SecureStorage
import app.ui.AppConfig
import com.jalvolix.data.api.model.ApiResponse
import com.jalvolix.data.api.model.request.NodeQueryRequest
import com.jalvolix.data.api.model.response.NodeConfResponse
import com.jalvolix.data.api.model.response.ProxyNodeConf
import com.jalvolix.data.model.NetworkState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
    suspend fun findRelayByCountry(locationId: String): NodeState {
        val response = fetchLocationNodes(locationId) ?: return FailedState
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
                storage.save("CurrentNetwork", NetworkState.serializer(), networkState)
                return ProbeSuccess(node)
            }
            if (code == 408) timedOut = true
        }
        // The stored list is dropped so the next lookup asks the backend again
        storage.remove(locationId)
        return if (timedOut) FailedState else StoppedState.INSTANCE
    }

    /** The location's node list: the stored one, else the backend's, stored when it has nodes. */
    suspend fun fetchLocationNodes(locationId: String): ApiResponse<NodeConfResponse>? {
        storage.load(locationId, NodeConfResponse.serializer())?.let { return ApiResponse(succeeded = true, code = 200, data = it) }
        val response = webServerPool.requestWithFallback(10000L, QueryNodesFunction(NodeQueryRequest(locationId.toLongOrNull(), AppConfig.protocol)))
        val data = response?.data
        if (response?.isSuccess == true && data != null && data.mergeConfigs().isNotEmpty()) {
            storage.save(locationId, NodeConfResponse.serializer(), data)
            if (locationId !in networkState.locationIds) networkState.locationIds += locationId
            storage.save("CurrentNetwork", NetworkState.serializer(), networkState)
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
}

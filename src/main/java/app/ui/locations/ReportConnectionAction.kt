/*
 * Holds the user, device and node for a single report, and posts it when invoked with an API,
 * returning the API's reply unchanged.
 */
package app.ui.locations

import app.api.WebServerApi
import com.jalvolix.data.api.model.request.ConnectionReportRequest
import com.jalvolix.data.api.model.response.ProxyNodeConf

/**
 * Sends one connection report, built from the node's id, address and port.
 */
internal class ReportConnectionAction(
    private val userId: String,
    private val deviceId: String,
    private val node: ProxyNodeConf,
) {

    /**
     * The API is passed in on each call rather than held by the action.
     */
    suspend operator fun invoke(api: WebServerApi): Any? {
        val request = ConnectionReportRequest(
            nodeId = node.nodeId,
            serverIp = node.server,
            serverPort = node.serverPort
        )
        return api.reportConnection(userId, deviceId, request)
    }
}

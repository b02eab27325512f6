package app.ui.locations

import app.api.WebServerApi
import com.jalvolix.data.api.model.request.ConnectionReportRequest
import com.jalvolix.data.api.model.response.ProxyNodeConf

/**
 * Sends one connection report, built from the node's id, address and port.
 */
internal class ReportConnectionAction(
    private val address: String,
    private val serverId: String,
    private val reportState: ProxyNodeConf,
) {

    suspend operator fun invoke(api: WebServerApi): Any? {
        val request = ConnectionReportRequest(
            nodeId = reportState.nodeId,
            serverIp = reportState.server,
            serverPort = reportState.serverPort
        )
        // The API result is returned as is.
        return api.reportConnection(address, serverId, request)
    }
}

package app.ui.locations

import app.api.WebServerApi
import app.nodes.NodeInfo
import com.jalvolix.data.api.model.request.ConnectionReportRequest

/**
 * Sends one connection report, built from the node's id and state plus the client IP.
 */
internal class ReportConnectionAction(
    private val address: String,
    private val serverId: String,
    private val reportState: NodeInfo,
    private val clientIp: String
) {

    suspend operator fun invoke(api: WebServerApi): Any? {
        val request = ConnectionReportRequest(
            nodeId = reportState.nodeId(),
            clientIp = clientIp,
            state = reportState.state()
        )
        // The API result is returned as is.
        return api.reportConnection(address, serverId, request)
    }
}

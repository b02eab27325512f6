package app.nodes.discovery

import app.api.WebServerApi
import com.jalvolix.data.api.model.ApiResponse
import com.jalvolix.data.api.model.request.NodeQueryRequest

/**
 * Request for requestWithFallback that runs the same node query against each host.
 */
private class QueryNodesFunction(
    private val request: NodeQueryRequest
) : suspend (WebServerApi) -> ApiResponse? {
    override suspend operator fun invoke(api: WebServerApi): ApiResponse? =
        api.queryNodes(request)
}

/*
 * Wraps one node query request as a call that a WebServerPool can replay against each candidate
 * server until one returns a response.
 */
package app.nodes.discovery

import app.api.WebServerApi
import com.jalvolix.data.api.model.ApiResponse
import com.jalvolix.data.api.model.request.NodeQueryRequest
import com.jalvolix.data.api.model.response.NodeConfResponse

internal class QueryNodesFunction(
    private val request: NodeQueryRequest
) : suspend (WebServerApi) -> ApiResponse<NodeConfResponse>? {
    override suspend operator fun invoke(api: WebServerApi): ApiResponse<NodeConfResponse>? =
        api.queryNodes(request)
}

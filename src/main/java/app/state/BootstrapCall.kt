/*
 * Asks the given server API for bootstrap data and returns its response as is.
 */
package app.state

import app.api.WebServerApi
import com.jalvolix.data.api.model.ApiResponse
import com.jalvolix.data.api.model.response.BootstrapResponse

suspend fun fetchBootstrapCall(api: WebServerApi): ApiResponse<BootstrapResponse>? {
    return api.fetchBootstrap()
}

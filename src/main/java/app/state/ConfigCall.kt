/*
 * Asks the given server API for configuration info and hands back its response, which may be null,
 * unchanged.
 */
package app.state

import app.api.WebServerApi
import com.jalvolix.data.api.model.ApiResponse
import com.jalvolix.data.api.model.response.ConfigurationInfoResponse

suspend fun fetchConfigurationsCall(api: WebServerApi): ApiResponse<ConfigurationInfoResponse>? {
    return api.fetchConfigurations()
}

package app.state

import app.api.WebServerApi
import com.jalvolix.data.api.model.ApiResponse

/**
 * One server only; the shown caller adds fallback and exception handling around it.
 */
suspend fun fetchConfigurationsCall(api: WebServerApi): ApiResponse {
    return api.fetchConfigurations()
}

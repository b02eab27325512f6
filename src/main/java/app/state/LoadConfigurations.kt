/*
 * Loads configuration info by passing fetchConfigurationsCall and 5_000L to the server pool's
 * fallback request; an Exception is logged and becomes null instead of propagating.
 */
package app.state

import android.util.Log
import com.jalvolix.data.api.model.ApiResponse
import com.jalvolix.data.api.model.response.ConfigurationInfoResponse

suspend fun AppState.loadConfigurations(): ApiResponse<ConfigurationInfoResponse>? {
    return try {
        webServerPool().requestWithFallback(5_000L) { api ->
            fetchConfigurationsCall(api)
        }
    } catch (e: Exception) {
        Log.e("AppState", "getConfigurations error (non-fatal)", e)
        null
    }
}

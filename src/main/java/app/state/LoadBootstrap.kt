/*
 * Loads bootstrap data by passing fetchBootstrapCall and 5_000L to the server pool's fallback
 * request; an Exception is logged as non-fatal and yields null.
 */
package app.state

import android.util.Log
import com.jalvolix.data.api.model.ApiResponse
import com.jalvolix.data.api.model.response.BootstrapResponse

suspend fun AppState.loadBootstrap(): ApiResponse<BootstrapResponse>? {
    return try {
        webServerPool().requestWithFallback(5_000L) { api ->
            fetchBootstrapCall(api)
        }
    } catch (e: Exception) {
        Log.e("AppState", "getBootstrap error (non-fatal)", e)
        null
    }
}

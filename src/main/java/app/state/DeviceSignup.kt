/*
 * Registers the device by passing registerDeviceCall and 5_000L to the server pool's fallback
 * request, and turns any Exception into a logged null.
 */
package app.state

import android.util.Log
import com.jalvolix.data.api.model.ApiResponse
import com.jalvolix.data.api.model.response.DeviceDetailResponse

/**
 * Device signup: registers the device for an anonymous session.
 */
suspend fun AppState.deviceSignup(anonymousSession: Boolean): ApiResponse<DeviceDetailResponse>? {
    // A non-anonymous session returns null without any request, the same value a failed signup
    // returns.
    if (!anonymousSession) return null

    return try {
        webServerPool().requestWithFallback(5_000L) { api ->
            registerDeviceCall(api)
        }
    } catch (e: Exception) {
        Log.e("AppState", "Device signup error", e)
        null
    }
}

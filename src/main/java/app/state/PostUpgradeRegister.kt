package app.state

import android.util.Log
import com.jalvolix.data.api.model.ApiResponse
import com.jalvolix.data.api.model.response.DeviceDetailResponse

/**
 * Post-upgrade: registers the device for a non-anonymous session when signup params are present.
 */
suspend fun AppState.postUpgradeRegister(anonymousSession: Boolean, latestSignupParams: Map<String, Any>?): ApiResponse<DeviceDetailResponse>? {
    // Only non-anonymous sessions with signup params register; the params' contents are never
    // read.
    if (anonymousSession || latestSignupParams == null) return null

    return try {
        webServerPool().requestWithFallback(5_000L) { api ->
            registerDevice(api)
        }
    } catch (e: Exception) {
        // A failure still yields null, as with a skipped call.
        Log.w("AppState", "Post-upgrade registerDevice error", e)
        null
    }
}

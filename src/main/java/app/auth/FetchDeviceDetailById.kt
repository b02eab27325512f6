/*
 * Wraps the device-detail fetch on WebServerApi in a Retrofit Response.
 */
package app.auth

import app.api.WebServerApi
import com.jalvolix.data.api.model.ApiResponse
import com.jalvolix.data.api.model.response.DeviceDetailResponse
import retrofit2.Response

/**
 * Response.success always reports status 200; an exception thrown by fetchDeviceDetail is not
 * caught here.
 */
internal suspend fun WebServerApi.fetchDeviceDetailById(deviceId: String): Response<ApiResponse<DeviceDetailResponse>?> =
    Response.success(fetchDeviceDetail(deviceId))

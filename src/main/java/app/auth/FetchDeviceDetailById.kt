package app.auth

import app.api.WebServerApi
import com.jalvolix.data.api.model.response.UserDevice
import retrofit2.Response

/**
 * Returns the raw Retrofit Response, so callers must check its status.
 */
internal suspend fun WebServerApi.fetchDeviceDetailByToken(deviceId: String): Response<UserDevice> =
    Response.success(fetchDeviceDetail(deviceId))

/*
 * Wraps the user fetch on WebServerApi in a successful Retrofit Response.
 */
package app.auth

import app.api.WebServerApi
import com.jalvolix.data.api.model.response.GetUserResponse
import retrofit2.Response

/**
 * An exception thrown by fetchUser is not caught here.
 */
internal suspend fun WebServerApi.fetchUserById(userId: String): Response<GetUserResponse> =
    Response.success(fetchUser(userId))

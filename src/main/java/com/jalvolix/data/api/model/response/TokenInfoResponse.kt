package com.jalvolix.data.api.model.response

import kotlinx.serialization.Serializable

/**
 * Token information response model.
 * 
 * @param accessToken Access token.
 * @param refreshToken Refresh token for obtaining new access tokens.
 * @param tokenType Token type, "Bearer" by default.
 * @param expiresIn Token expiration time.
 */
@Serializable
data class TokenInfoResponse(
    val accessToken: String,
    val refreshToken: String? = null,
    val tokenType: String = "Bearer",
    val expiresIn: Int? = null
)

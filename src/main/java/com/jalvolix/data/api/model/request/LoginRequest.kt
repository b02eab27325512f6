/*
 * Serializable login body of credentials plus device id; platform defaults to "mobile".
 */
package com.jalvolix.data.api.model.request

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val deviceId: String,
    val email: String,
    val password: String,
    val platform: String = "mobile",
)

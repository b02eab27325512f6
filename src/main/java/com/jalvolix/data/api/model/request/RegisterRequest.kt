/*
 * Serializable body holding email, password, device id and validation code; platform defaults to
 * "mobile".
 */
package com.jalvolix.data.api.model.request

import kotlinx.serialization.Serializable

@Serializable
data class RegisterRequest(
    val email: String,
    val password: String,
    val deviceId: String,
    val validationCode: String,
    val platform: String = "mobile"
)

/*
 * Serializable body holding email, validation code and password; platform defaults to "mobile"
 * when omitted.
 */
package com.jalvolix.data.api.model.request

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordRequest(
    val email: String,
    val validationCode: String,
    val password: String,
    val platform: String = "mobile",
)

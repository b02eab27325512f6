/*
 * Serializable body that pairs an email with a plain string type.
 */
package com.jalvolix.data.api.model.request

import kotlinx.serialization.Serializable

@Serializable
data class VerificationCodeSendRequest(
    val email: String,
    val type: String,
)

/*
 * Serializable body that pairs an email with a verification code.
 */
package com.jalvolix.data.api.model.request

import kotlinx.serialization.Serializable

@Serializable
data class VerificationCodeCheckRequest(
    val email: String,
    val code: String,
)

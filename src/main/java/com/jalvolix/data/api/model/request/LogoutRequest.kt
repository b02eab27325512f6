/*
 * Serializable logout body that identifies only the device being signed out.
 */
package com.jalvolix.data.api.model.request

import kotlinx.serialization.Serializable

@Serializable
data class LogoutRequest(
    val deviceId: String,
)

/*
 * Serializable registration body describing a device and its app build.
 */
package com.jalvolix.data.api.model.request

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class DeviceRegisterRequest(
    val deviceId: String,
    val deviceName: String,
    @Required val platform: Int = 1,
    val appVersion: String,
    val buildNumber: Int,
)

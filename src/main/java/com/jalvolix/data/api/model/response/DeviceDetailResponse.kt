/*
 * Holds one device's detail payload for kotlinx.serialization, where every field defaults to null,
 * so an absent JSON key decodes as null.
 */
package com.jalvolix.data.api.model.response

import kotlinx.serialization.Serializable

/**
 * The nested tokens object decodes via TokenInfoResponse, and platform and bindStatus stay raw
 * integers.
 */
@Serializable
data class DeviceDetailResponse(
    val deviceRecordId: String? = null,
    val userId: String? = null,
    val deviceId: String? = null,
    val deviceName: String? = null,
    val platform: Int? = null,
    val appVersion: String? = null,
    val bindStatus: Int? = null,
    val bindTime: Long? = null,
    val lastConnectTime: Long? = null,
    val createdTime: Long? = null,
    val expireTime: Long? = null,
    val remainingDays: Int? = null,
    val remainingHours: Int? = null,
    val premium: Boolean? = null,
    val expired: Boolean? = null,
    val tokens: TokenInfoResponse? = null,
)

/*
 * Carries a user's account, status, expiry and token details as a kotlinx.serialization model.
 */
package com.jalvolix.data.api.model.response

import kotlinx.serialization.Serializable

/**
 * Only userId has no default, so decoding fails when it is absent; every other field decodes to
 * null when missing.
 */
@Serializable
data class UserDetailResponse(
    val userId: String,
    val email: String? = null,
    val username: String? = null,
    val emailStatus: Int? = null,
    val offeredDeviceCount: Int? = null,
    val premium: Boolean? = null,
    val expired: Boolean? = null,
    val expireTime: Long? = null,
    val remainingDays: Int? = null,
    val remainingHours: Int? = null,
    val createdTime: Long? = null,
    val lastPasswordResetTime: Long? = null,
    val tokens: TokenInfoResponse? = null
)

/*
 * Serializable notification record: notificationId is required and every other field defaults to
 * null, keeping absent values distinct from zero.
 */
package com.jalvolix.data.api.model.response

import kotlinx.serialization.Serializable

@Serializable
data class NotificationInfoResponse(
    val notificationId: String,
    val userId: String? = null,
    val title: String? = null,
    val content: String? = null,
    val type: Int? = null,
    val sendType: Int? = null,
    val status: Int? = null,
    val createdTime: Long? = null,
    val updatedTime: Long? = null,
)

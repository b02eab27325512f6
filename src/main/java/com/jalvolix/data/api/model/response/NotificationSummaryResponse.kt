/*
 * Notification counts; a missing unread or total decodes as 0, and a missing latestTime as null.
 */
package com.jalvolix.data.api.model.response

import kotlinx.serialization.Serializable

@Serializable
data class NotificationSummaryResponse(
    val unread: Long = 0,
    val total: Long = 0,
    val latestTime: Long? = null,
)

/*
 * Serializable connection report body; every field is optional and defaults to null.
 */
package com.jalvolix.data.api.model.request

import kotlinx.serialization.Serializable

@Serializable
data class ConnectionReportRequest(
    val nodeId: String? = null,
    val serverIp: String? = null,
    val serverPort: Int? = null,
)

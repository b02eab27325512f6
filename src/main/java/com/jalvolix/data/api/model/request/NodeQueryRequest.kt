/*
 * Serializable node query by protocol, optionally narrowed by a nullable location id.
 */
package com.jalvolix.data.api.model.request

import kotlinx.serialization.Serializable

@Serializable
data class NodeQueryRequest(
    val locationId: Long? = null,
    val protocol: String,
)

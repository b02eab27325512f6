/*
 * Decodes a list of web server entries and a version, defaulting absent fields to an empty list
 * and zero.
 */
package com.jalvolix.data.api.model.response

import kotlinx.serialization.Serializable

@Serializable
data class BootstrapResponse(
    val webServers: List<WebServerEntry> = emptyList(),
    val version: Int = 0
)

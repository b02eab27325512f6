/*
 * Serializable host-and-port record with an optional list of fallback IPs; the one-argument
 * constructor fixes the port at 443.
 */
package com.jalvolix.data.api.model.response

import kotlinx.serialization.Serializable

@Serializable
data class WebServerEntry(
    val host: String,
    val port: Int,
    val fallbackIps: List<String> = emptyList(),
) {
    // Defaults to the HTTPS port.
    constructor(host: String) : this(host, 443)
}

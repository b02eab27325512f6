/*
 * Optional TLS settings, where each field is null when missing from the serialized input.
 */
package com.jalvolix.data.api.model.response

import kotlinx.serialization.Serializable

@Serializable
data class TlsConf(
    val enabled: Boolean? = null,
    val serverName: String? = null,
)

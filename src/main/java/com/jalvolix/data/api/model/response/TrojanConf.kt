package com.jalvolix.data.api.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Node configuration for Trojan protocol
 *
 * @property tag Optional tag identifier
 * @property password Trojan password
 * @property tls TLS configuration (optional)
 * @property transport Transport layer configuration (optional)
 */
@Serializable
@SerialName("trojan")
data class TrojanConf(
    override val nodeId: String? = null,
    val tag: String? = null,
    override val server: String,
    override val serverPort: Int,
    val password: String,
    val tls: TlsConf? = null,
    val transport: TransportConf? = null,
    override val location: NodeLocation? = null
) : ProxyNodeConf

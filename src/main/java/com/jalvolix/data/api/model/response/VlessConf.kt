package com.jalvolix.data.api.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "vless" is this class's serial name, which identifies it when decoded polymorphically as
 * ProxyNodeConf; an absent serverPort becomes 0.
 */
@Serializable
@SerialName("vless")
data class VlessConf(
    override val nodeId: String? = null,
    val tag: String? = null,
    override val server: String? = null,
    override val serverPort: Int = 0,
    val uuid: String? = null,
    val flow: String? = null,
    val tls: TlsConf? = null,
    val transport: TransportConf? = null,
    override val location: NodeLocation? = null
) : ProxyNodeConf

package com.jalvolix.data.api.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Shadowsocks protocol configuration details.
 * 
 * @param nodeId Server node ID.
 * @param tag Optional server identifier.
 * @param server Server hostname or IP address.
 * @param serverPort Server port number.
 * @param method Encryption method.
 * @param password Shadowsocks authentication password.
 * @param location Server geographic location details.
 */
@Serializable
@SerialName("shadowsocks")
data class ShadowsocksConf(
    override val nodeId: String? = null,
    val tag: String? = null,
    override val server: String,
    override val serverPort: Int,
    val method: String,
    val password: String,
    override val location: NodeLocation? = null,
) : ProxyNodeConf

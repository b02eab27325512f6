/*
 * Mutable serializable pairing of an optional proxy server with location ids.
 */
package com.jalvolix.data.model

import kotlinx.serialization.Serializable
import proxy.ProxyServer

@Serializable
data class NetworkState(
    var proxyServer: ProxyServer? = null,
    var locationIds: List<String> = emptyList()
)

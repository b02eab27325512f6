package com.jalvolix.data.api.model.response

import kotlinx.serialization.Serializable

// Polymorphic over ShadowsocksConf, TrojanConf and VlessConf
@Serializable
sealed interface ProxyNodeConf {
    val nodeId: String?
    val server: String?
    val serverPort: Int
    val location: NodeLocation?
}

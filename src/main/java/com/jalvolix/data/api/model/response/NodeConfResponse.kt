/*
 * Decodes a node configuration payload and flattens its optional protocol lists into one
 * ProxyNodeConf list.
 */
package com.jalvolix.data.api.model.response

import kotlinx.serialization.Serializable

@Serializable
data class NodeConfResponse(
    val expired: Boolean? = null,
    val shadowsocksConf: List<ShadowsocksConf>? = null,
    val trojanConf: List<TrojanConf>? = null,
    val vlessConf: List<VlessConf>? = null,
) {
    // Trojan first, then Shadowsocks, then VLESS
    fun mergeConfigs(): List<ProxyNodeConf> = buildList {
        // A null list is skipped, so with all three null the result is empty.
        trojanConf?.let { addAll(it) }
        shadowsocksConf?.let { addAll(it) }
        vlessConf?.let { addAll(it) }
    }
}

package app.config

import app.data.ConfigRepository
import com.jalvolix.data.api.model.response.ShadowsocksConf
import com.jalvolix.data.api.model.response.TlsConf
import com.jalvolix.data.api.model.response.TransportConf
import com.jalvolix.data.api.model.response.TrojanConf
import com.jalvolix.data.api.model.response.VlessConf
import com.jalvolix.data.model.SystemSettings
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/** Builds the sing-box config that runs the VPN through one node. */
object PainterResources {

    /**
     * A tun inbound routed to the node's outbound. Private addresses always go direct; without
     * global mode the geo databases also send China's sites and addresses direct.
     */
    fun buildConfig(node: ConfigRepository, settings: SystemSettings, geoipPath: String, geositePath: String): String =
        buildJsonObject {
            putJsonObject("log") { put("level", "info") }
            putJsonObject("dns") {
                putJsonArray("servers") {
                    addJsonObject {
                        put("tag", "remote"); put("address", "https://dns.google/dns-query")
                        put("address_resolver", "local"); put("detour", "proxy")
                    }
                    addJsonObject { put("tag", "local"); put("address", "local"); put("detour", "direct") }
                }
                putJsonArray("rules") {
                    // The node's own host name is resolved without the tunnel.
                    addJsonObject { putJsonArray("outbound") { add("any") }; put("server", "local") }
                    if (!settings.globalMode) addJsonObject { putJsonArray("geosite") { add("cn") }; put("server", "local") }
                }
                put("final", "remote")
                put("strategy", if (settings.ipv6) "prefer_ipv4" else "ipv4_only")
            }
            putJsonArray("inbounds") {
                addJsonObject {
                    put("type", "tun"); put("tag", "tun-in")
                    put("inet4_address", "172.19.0.1/30")
                    if (settings.ipv6) put("inet6_address", "fdfe:dcba:9876::1/126")
                    put("auto_route", true); put("strict_route", true); put("stack", "system"); put("sniff", true)
                }
            }
            putJsonArray("outbounds") {
                add(outbound(node, settings.obfsMode))
                addJsonObject { put("type", "direct"); put("tag", "direct") }
                addJsonObject { put("type", "block"); put("tag", "block") }
                addJsonObject { put("type", "dns"); put("tag", "dns-out") }
            }
            putJsonObject("route") {
                putJsonObject("geoip") { put("path", geoipPath) }
                putJsonObject("geosite") { put("path", geositePath) }
                putJsonArray("rules") {
                    addJsonObject { put("protocol", "dns"); put("outbound", "dns-out") }
                    addJsonObject { putJsonArray("geoip") { add("private") }; put("outbound", "direct") }
                    if (!settings.globalMode) {
                        addJsonObject { putJsonArray("geosite") { add("cn") }; put("outbound", "direct") }
                        addJsonObject { putJsonArray("geoip") { add("cn") }; put("outbound", "direct") }
                    }
                }
                put("final", "proxy")
                put("auto_detect_interface", true)
            }
        }.toString()

    private fun outbound(node: ConfigRepository, obfs: Boolean): JsonObject = buildJsonObject {
        put("type", when (node) {
            is ShadowsocksConf -> "shadowsocks"
            is TrojanConf -> "trojan"
            is VlessConf -> "vless"
        })
        put("tag", "proxy")
        put("server", node.server)
        put("server_port", node.serverPort)
        when (node) {
            is ShadowsocksConf -> { put("method", node.method); put("password", node.password) }
            is TrojanConf -> { put("password", node.password); tls(node.tls, node.server, obfs); transport(node.transport) }
            is VlessConf -> {
                put("uuid", node.uuid)
                if (!node.flow.isNullOrBlank()) put("flow", node.flow)
                tls(node.tls, node.server, obfs)
                transport(node.transport)
            }
        }
    }

    // Obfuscation mode gives the TLS handshake a browser's fingerprint (uTLS).
    private fun kotlinx.serialization.json.JsonObjectBuilder.tls(tls: TlsConf?, server: String?, obfs: Boolean) {
        if (tls?.enabled != true) return
        putJsonObject("tls") {
            put("enabled", true)
            put("server_name", tls.serverName ?: server)
            if (obfs) putJsonObject("utls") { put("enabled", true); put("fingerprint", "chrome") }
        }
    }

    private fun kotlinx.serialization.json.JsonObjectBuilder.transport(transport: TransportConf?) {
        val type = transport?.type
        if (type.isNullOrBlank() || type == "tcp") return
        putJsonObject("transport") {
            put("type", type)
            // gRPC names its path the service name.
            if (type == "grpc") put("service_name", transport.path) else put("path", transport.path)
            transport.maxEarlyData?.let { put("max_early_data", it) }
            transport.earlyDataHeaderName?.let { put("early_data_header_name", it) }
        }
    }
}

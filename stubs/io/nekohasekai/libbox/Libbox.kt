// Stand-in for libbox, the native sing-box core (a gomobile AAR that is not served here): it checks
// a config the way the core's decoder would, opens the tun through the platform and reports in the
// log, but moves no traffic.
package io.nekohasekai.libbox

import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/** What the core needs from the app: the tun device and a log sink. */
interface PlatformInterface {
    /** Returns the tun's file descriptor; the platform closes it after the service is closed. */
    fun openTun(options: TunOptions): Int
    fun writeLog(message: String)
}

class TunOptions(val mtu: Int, val addresses: List<String>, val autoRoute: Boolean)

object Libbox {
    private val topLevel = setOf("log", "dns", "ntp", "inbounds", "outbounds", "route", "experimental")
    /**
     * sing-box also takes other inbound types, such as redirect and shadowsocks, which fail here
     * as unknown.
     */
    private val inboundTypes = setOf("tun", "mixed", "socks", "http", "direct")
    /**
     * Other outbound types that sing-box runs, such as vmess, selector and urltest, fail here as
     * unknown.
     */
    private val outboundTypes = mapOf(
        "direct" to listOf(), "block" to listOf(), "dns" to listOf(),
        "shadowsocks" to listOf("server", "server_port", "method", "password"),
        "trojan" to listOf("server", "server_port", "password"),
        "vless" to listOf("server", "server_port", "uuid"),
    )

    /** Throws with the reason when the content is not a sing-box config this core can run. */
    @JvmStatic
    fun newService(configContent: String, platformInterface: PlatformInterface): BoxService {
        val config = JSONObject(configContent)
        config.keys().forEach { require(it in topLevel) { "decode config: unknown field \"$it\"" } }
        val inbounds = objects(config.optJSONArray("inbounds"), "inbounds")
        inbounds.forEach { require(it.optString("type") in inboundTypes) { "unknown inbound type: ${it.optString("type")}" } }
        val outbounds = objects(config.optJSONArray("outbounds"), "outbounds")
        val tags = HashSet<String>()
        outbounds.forEach { outbound ->
            val fields = outboundTypes[outbound.optString("type")]
                ?: throw IllegalArgumentException("unknown outbound type: ${outbound.optString("type")}")
            require(tags.add(outbound.optString("tag"))) { "duplicate outbound tag: ${outbound.optString("tag")}" }
            fields.forEach { require(outbound.has(it)) { "outbound ${outbound.optString("tag")}: missing $it" } }
        }
        val route = config.optJSONObject("route") ?: JSONObject()
        val rules = objects(route.optJSONArray("rules"), "route.rules")
        (rules.map { it.optString("outbound") } + route.optString("final", ""))
            .filter { it.isNotEmpty() }
            .forEach { require(it in tags) { "outbound not found: $it" } }
        for (geo in listOf("geoip", "geosite")) {
            if (rules.none { it.has(geo) }) continue
            val path = route.optJSONObject(geo)?.optString("path").orEmpty()
            require(File(path).isFile) { "open $geo database: $path not found" }
        }
        return BoxService(inbounds, platformInterface)
    }

    private fun objects(array: JSONArray?, name: String): List<JSONObject> =
        (0 until (array?.length() ?: 0)).map {
            array!!.optJSONObject(it) ?: throw IllegalArgumentException("decode config: $name[$it] is not an object")
        }
}

class BoxService internal constructor(
    private val inbounds: List<JSONObject>,
    private val platform: PlatformInterface,
) {
    fun start() {
        // Only a tun inbound reaches the platform. Other inbounds are only logged, and no listener
        // opens for them as it would in sing-box.
        for (inbound in inbounds) {
            if (inbound.optString("type") == "tun") {
                val addresses = listOf("inet4_address", "inet6_address").mapNotNull { inbound.optString(it, "").ifEmpty { null } }
                platform.openTun(TunOptions(inbound.optInt("mtu", 9000), addresses, inbound.optBoolean("auto_route")))
            }
            platform.writeLog("inbound/${inbound.optString("type")}[${inbound.optString("tag")}]: started")
        }
        platform.writeLog("sing-box started")
    }

    fun close() {
        platform.writeLog("sing-box stopped")
    }
}

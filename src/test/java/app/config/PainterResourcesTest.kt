/*
 * Checks that PainterResources.buildConfig turns a node configuration and the system settings into
 * the expected JSON. build parses the string it returns, and proxy reads the first outbound back
 * as text. The protocol test compares that text whole, so key order, key names and left-out fields
 * all count. The settings test instead probes the first inbound and the route section.
 */
package app.config

import com.jalvolix.data.api.model.response.ShadowsocksConf
import com.jalvolix.data.api.model.response.TlsConf
import com.jalvolix.data.api.model.response.TransportConf
import com.jalvolix.data.api.model.response.TrojanConf
import com.jalvolix.data.api.model.response.VlessConf
import com.jalvolix.data.model.SystemSettings
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PainterResourcesTest {
    /**
     * The geo paths are fixed, so the route test can match them exactly. settings defaults to
     * SystemSettings(), so callers that leave it out test the default case, which the global
     * checks below depend on.
     */
    private fun build(node: app.data.ConfigRepository, settings: SystemSettings = SystemSettings()) =
        Json.parseToJsonElement(PainterResources.buildConfig(node, settings, "/g/geoip-v1.dat", "/g/geosite-v1.dat")).jsonObject

    /**
     * The proxy is always the first outbound. The !! turns a missing outbounds array into a
     * NullPointerException rather than an assertion failure.
     */
    private fun JsonObject.proxy() = this["outbounds"]!!.jsonArray[0].jsonObject.toString()

    @Test
    fun eachProtocolBecomesTheProxyOutbound() {
        assertEquals(
            """{"type":"shadowsocks","tag":"proxy","server":"ss.test","server_port":8388,"method":"aes-128-gcm","password":"pw"}""",
            build(ShadowsocksConf(server = "ss.test", serverPort = 8388, method = "aes-128-gcm", password = "pw")).proxy(),
        )
        // Under the default settings, trojan's TLS is expected to carry a utls block. The ws
        // transport's third and fourth arguments become max_early_data and early_data_header_name.
        val trojan = TrojanConf(server = "tj.test", serverPort = 443, password = "pw", tls = TlsConf(true, "sni.test"),
            transport = TransportConf("ws", "/ws", 2048, "Sec-WebSocket-Protocol"))
        assertEquals(
            """{"type":"trojan","tag":"proxy","server":"tj.test","server_port":443,"password":"pw",""" +
                """"tls":{"enabled":true,"server_name":"sni.test","utls":{"enabled":true,"fingerprint":"chrome"}},""" +
                """"transport":{"type":"ws","path":"/ws","max_early_data":2048,"early_data_header_name":"Sec-WebSocket-Protocol"}}""",
            build(trojan).proxy(),
        )
        // TlsConf(true) gives no server name, yet the expected output uses "vl.test", the server
        // host. For grpc, the second TransportConf argument comes out as service_name, not path.
        val vless = VlessConf(server = "vl.test", serverPort = 443, uuid = "u-1", flow = "xtls-rprx-vision",
            tls = TlsConf(true), transport = TransportConf("grpc", "svc"))
        assertEquals(
            """{"type":"vless","tag":"proxy","server":"vl.test","server_port":443,"uuid":"u-1","flow":"xtls-rprx-vision",""" +
                """"tls":{"enabled":true,"server_name":"vl.test"},"transport":{"type":"grpc","service_name":"svc"}}""",
            build(vless, SystemSettings(obfsMode = false)).proxy(),
        )
    }

    @Test
    fun settingsShapeTunDnsAndRoute() {
        val node = ShadowsocksConf(server = "ss.test", serverPort = 1, method = "m", password = "p")
        val global = build(node)
        val rules = build(node, SystemSettings(ipv6 = true, globalMode = false))
        // The TUN inbound is the first entry of inbounds in both configurations.
        val tun = { c: JsonObject -> c["inbounds"]!!.jsonArray[0].jsonObject }
        assertFalse("inet6_address" in tun(global))
        assertTrue("inet6_address" in tun(rules))
        // toString on a string JsonPrimitive keeps its quotes, so they are trimmed before
        // comparing.
        assertEquals("/g/geoip-v1.dat", rules["route"]!!.jsonObject["geoip"]!!.jsonObject["path"].toString().trim('"'))
        // Only the rule mode sends China's sites and addresses direct.
        assertFalse("geosite" in global["route"]!!.jsonObject["rules"].toString())
        // This searches the rules' serialized text for the quoted token, so a match anywhere in
        // any rule passes.
        assertTrue("\"cn\"" in rules["route"]!!.jsonObject["rules"].toString())
    }
}

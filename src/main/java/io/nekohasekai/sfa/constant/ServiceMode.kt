package io.nekohasekai.sfa.constant

/** Which service runs the config: the VPN service for a config with a tun inbound, else the proxy one. */
object ServiceMode {
    const val NORMAL = "normal"
    const val VPN = "vpn"
}

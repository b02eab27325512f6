package io.nekohasekai.sfa.constant

/** Why the VPN service could not start; sent to the bound clients with a message. */
enum class Alert {
    EmptyConfiguration,
    CreateService,
    StartService,
}

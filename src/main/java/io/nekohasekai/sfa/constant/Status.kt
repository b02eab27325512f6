package io.nekohasekai.sfa.constant

/** Lifecycle of the VPN service, as the service reports it to its bound clients. */
enum class Status {
    Stopped,
    Starting,
    Started,
    Stopping,
}

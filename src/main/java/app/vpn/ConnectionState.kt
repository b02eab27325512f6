/*
 * Has two stable states and two transient ones that lie between them.
 */
package app.vpn

/**
 * The connect screen's view of the tunnel: ConnectAction and DisconnectAction set the transitions,
 * the service status sets Connected and Disconnected.
 */
enum class ConnectionState {
    Disconnected,
    Connecting,
    Connected,
    Disconnecting,
}

package io.nekohasekai.sfa.database

import kotlinx.serialization.Serializable

/** A named VPN profile; its config is the one saved in Settings.jsonConfig. */
@Serializable
class Profile(var name: String = "") {
    var id: Long = 0L
    var userOrder: Long = 0L
}

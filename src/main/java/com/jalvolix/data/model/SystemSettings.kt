/*
 * Mutable serializable toggles; by default ipv6 is off, and globalMode and obfsMode are on.
 */
package com.jalvolix.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SystemSettings(
    var ipv6: Boolean = false,
    var globalMode: Boolean = true,
    var obfsMode: Boolean = true,
)

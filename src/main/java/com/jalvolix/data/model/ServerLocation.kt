/*
 * Serializable server location record; every field has a default, so keys missing from the input
 * still decode.
 */
package com.jalvolix.data.model

import kotlinx.serialization.Serializable

/**
 * isPremium has no backing field, so it is computed on each read and is never serialized.
 */
@Serializable
data class ServerLocation(
    val locationId: String = "",
    val countryCode: String = "",
    val countryName: String = "",
    val continentCode: String? = null,
    val fnetAvailable: Boolean = false,
    val pnetAvailable: Boolean = false,
    val features: List<String> = emptyList(),
) {
    // Locations without free-network access are for paying members only
    val isPremium: Boolean get() = !fnetAvailable
}

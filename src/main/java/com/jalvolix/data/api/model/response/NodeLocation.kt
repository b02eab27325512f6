/*
 * Serializable location data for a node; every field is optional and decodes as null when missing.
 */
package com.jalvolix.data.api.model.response

import kotlinx.serialization.Serializable

@Serializable
data class NodeLocation(
    val countryCode: String? = null,
    val countryName: String? = null,
    val continentCode: String? = null
)

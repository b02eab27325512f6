/*
 * Describes one location decoded from JSON by kotlinx.serialization, with names and codes for its
 * continent, country, region and city.
 */
package com.jalvolix.data.api.model.response

import kotlinx.serialization.Serializable

/**
 * Only locationId must be present in the JSON; any other missing key decodes to null, false or an
 * empty list.
 */
@Serializable
data class LocationInfoResponse(
    val locationId: String,

    val continentName: String? = null,

    val continentCode: String? = null,

    val countryName: String? = null,

    val countryCode: String? = null,

    val regionName: String? = null,

    val regionCode: String? = null,

    val cityName: String? = null,

    val cityCode: String? = null,

    val location: String? = null,

    val sortOrder: Int? = null,

    val fnetAvailable: Boolean = false,

    val pnetAvailable: Boolean = false,

    val features: List<String> = emptyList(),
)

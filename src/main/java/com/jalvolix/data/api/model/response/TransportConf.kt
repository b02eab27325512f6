/*
 * Optional transport settings, where every field stays null when missing from the serialized data.
 */
package com.jalvolix.data.api.model.response

import kotlinx.serialization.Serializable

@Serializable
data class TransportConf(
    val type: String? = null,
    val path: String? = null,
    val maxEarlyData: Int? = null,
    val earlyDataHeaderName: String? = null,
)

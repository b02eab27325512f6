/*
 * Generic backend reply decoded by kotlinx.serialization, with defaults for any absent fields.
 */
package com.jalvolix.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiResponse<T>(
    val succeeded: Boolean = false,
    val code: Int = 0,
    val message: String? = null,
    val data: T? = null,
    val errorCode: String? = null
) {
    /**
     * Needs both checks to pass, so succeeded with code 500 still fails.
     */
    val isSuccess get() = succeeded && code == 200

    // WebServerApi logs the message under this name
    val msg get() = message
}

package com.jalvolix.data.api.model

import kotlinx.serialization.Serializable

/**
 * Backend paged response model.
 * Matches: {"total":0, "pageSize":20, "totalPages":0, "rows":[]}
 */
@Serializable
data class PagedResponse<T>(
    val total: Long = 0,
    val pageSize: Int = 20,
    val totalPages: Long = 0,
    val rows: List<T> = emptyList()
)

/*
 * Holds a version-check reply decoded with kotlinx.serialization, where every field has a default
 * so absent keys become false or null.
 */
package com.jalvolix.data.api.model.response

import kotlinx.serialization.Serializable

/**
 * An empty JSON object decodes with all three flags false: not up to date, with no update required
 * or recommended.
 */
@Serializable
data class VersionCheckResponse(
    val upToDate: Boolean = false,
    val updateRequired: Boolean = false,
    val updateRecommended: Boolean = false,
    val latestVersion: String? = null,
    val latestBuild: Int? = null,
    val minRequiredVersion: String? = null,
    val minRequiredBuild: Int? = null,
    val downloadUrl: String? = null,
    val releaseNotes: String? = null,
    val releasedAt: Long? = null
)

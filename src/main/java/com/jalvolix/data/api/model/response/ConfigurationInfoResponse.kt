/*
 * Decodes app configuration: download, store, support and policy links plus invitation and reward
 * counts. Every field has a default, so a missing key yields null, zero or false instead of
 * failing.
 */
package com.jalvolix.data.api.model.response

import kotlinx.serialization.Serializable

/**
 * Under default settings, an explicit JSON null for a non-null Int or Boolean field still fails
 * decoding.
 */
@Serializable
data class ConfigurationInfoResponse(
    val apkDownloadUrl: String? = null,
    val appStoreUrl: String? = null,
    val googlePlayUrl: String? = null,
    val supportEmail: String? = null,
    val supportTelegramZh: String? = null,
    val supportTelegramEn: String? = null,
    val offeredDeviceCount: Int = 0,
    val defaultProtocol: String? = null,
    val invitationEnabled: Boolean = false,
    val inviteRewardDays: Int = 0,
    val inviteRewardLimit: Int = 0,
    val registerRewardDays: Int = 0,
    val officialWebsiteUrl: String? = null,
    val backupWebsiteUrl: String? = null,
    val termsOfServiceUrl: String? = null,
    val privacyPolicyUrl: String? = null,
    val deleteAccountUrl: String? = null
)

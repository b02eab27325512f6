/*
 * Process-wide mutable settings. Until a configuration is applied, readers see empty strings, a
 * device count of zero and the default protocol.
 */
package app.ui

/** App-wide values from the backend's configuration, applied by AppState.applyConfiguration. */
object AppConfig {
    // Proxy protocol asked of /v1/nodes until the configuration names one
    var protocol: String = "trojan"
    var apkDownloadUrl: String = ""
    var officialWebsiteUrl: String = ""
    var backupWebsiteUrl: String = ""
    var supportEmail: String = ""
    var supportTelegramZh: String = ""
    var supportTelegramEn: String = ""
    var offeredDeviceCount: Int = 0
}

package app.update

/** A newer release offered by the version check; shown by the update dialog. */
data class UpgradeInfo(
    val version: String,
    val changelog: String,
    val required: Boolean,
    val updateUrl: String,
)

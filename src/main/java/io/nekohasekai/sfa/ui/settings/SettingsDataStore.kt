/*
 * Backs preference switches with Settings.dao rows, storing each boolean as a one-byte value: 1
 * for true, 0 for false.
 */
package io.nekohasekai.sfa.ui.settings

import androidx.preference.PreferenceDataStore
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.database.preference.KeyValueEntity

// The preference screens' switches are rows of the settings store, under the keys Settings reads.
object SettingsDataStore : PreferenceDataStore() {
    override fun getBoolean(key: String?, defValue: Boolean) =
        Settings.dao.get(key!!)?.value?.firstOrNull()?.let { it == 1.toByte() } ?: defValue

    override fun putBoolean(key: String?, value: Boolean) {
        Settings.dao.put(KeyValueEntity(key!!, KeyValueEntity.TYPE_BOOLEAN, byteArrayOf(if (value) 1 else 0)))
    }
}

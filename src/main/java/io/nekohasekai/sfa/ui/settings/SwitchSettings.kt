package io.nekohasekai.sfa.ui.settings

import androidx.preference.PreferenceDataStore
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.database.preference.KeyValueEntity
import java.nio.ByteBuffer

// The views' switches, kept in the settings store beside the VPN layer's settings (as 0 or 1).

var Settings.systemProxyEnabled: Boolean
    get() = getBoolean("system_proxy_enabled", false)
    set(value) = putBoolean("system_proxy_enabled", value)

var Settings.perAppProxyEnabled: Boolean
    get() = getBoolean("per_app_proxy_enabled", false)
    set(value) = putBoolean("per_app_proxy_enabled", value)

private fun Settings.getBoolean(key: String, default: Boolean) =
    dao.get(key)?.value?.let { ByteBuffer.wrap(it).long != 0L } ?: default

private fun Settings.putBoolean(key: String, value: Boolean) {
    dao.put(KeyValueEntity(key, KeyValueEntity.TYPE_LONG, ByteBuffer.allocate(8).putLong(if (value) 1 else 0).array()))
}

// The preference screens read and write the same store.
object SettingsDataStore : PreferenceDataStore() {
    override fun getBoolean(key: String?, defValue: Boolean) = Settings.getBoolean(key!!, defValue)
    override fun putBoolean(key: String?, value: Boolean) = Settings.putBoolean(key!!, value)
}

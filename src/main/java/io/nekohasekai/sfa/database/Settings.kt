package io.nekohasekai.sfa.database

import androidx.room.Room
import io.nekohasekai.sfa.Application
import io.nekohasekai.sfa.bg.ProxyService
import io.nekohasekai.sfa.bg.VPNService
import io.nekohasekai.sfa.constant.ServiceMode
import io.nekohasekai.sfa.database.preference.KeyValueDatabase
import io.nekohasekai.sfa.database.preference.KeyValueEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.nio.ByteBuffer

/** Settings of the VPN layer, kept in the key-value table of settings.db. */
object Settings {
    // Settings are read synchronously by property, so the store allows main-thread queries.
    internal val dao by lazy {
        Room.databaseBuilder(Application.application, KeyValueDatabase::class.java, "settings.db")
            .allowMainThreadQueries().build().keyValuePairDao()
    }

    var jsonConfig: String
        get() = string("json_config") ?: ""
        set(value) = put("json_config", KeyValueEntity.TYPE_STRING, value.encodeToByteArray())

    var selectedProfile: Long
        get() = dao.get("selected_profile")?.value?.let { ByteBuffer.wrap(it).long } ?: -1L
        set(value) = put("selected_profile", KeyValueEntity.TYPE_LONG, ByteBuffer.allocate(8).putLong(value).array())

    var serviceMode: String
        get() = string("service_mode") ?: ServiceMode.VPN
        set(value) = put("service_mode", KeyValueEntity.TYPE_STRING, value.encodeToByteArray())

    var systemProxyEnabled: Boolean
        get() = boolean("system_proxy_enabled")
        set(value) = put("system_proxy_enabled", KeyValueEntity.TYPE_BOOLEAN, byteArrayOf(if (value) 1 else 0))

    var perAppProxyEnabled: Boolean
        get() = boolean("per_app_proxy_enabled")
        set(value) = put("per_app_proxy_enabled", KeyValueEntity.TYPE_BOOLEAN, byteArrayOf(if (value) 1 else 0))

    private fun string(key: String) = dao.get(key)?.value?.decodeToString()

    private fun boolean(key: String) = dao.get(key)?.value?.firstOrNull() == 1.toByte()

    private fun put(key: String, type: Int, value: ByteArray) {
        dao.put(KeyValueEntity(key, type, value))
    }

    /** Sets the mode the saved config needs; true when it changed, so the service connection must be rebuilt. */
    suspend fun rebuildServiceMode(): Boolean = withContext(Dispatchers.IO) {
        val newMode = if (needVPNService()) ServiceMode.VPN else ServiceMode.NORMAL
        if (serviceMode == newMode) return@withContext false
        serviceMode = newMode
        true
    }

    private fun needVPNService(): Boolean {
        val inbounds = runCatching { JSONObject(jsonConfig).optJSONArray("inbounds") }.getOrNull() ?: return false
        return (0 until inbounds.length()).any { inbounds.optJSONObject(it)?.optString("type") == "tun" }
    }

    fun serviceClass(): Class<*> = when (serviceMode) {
        ServiceMode.VPN -> VPNService::class.java
        else -> ProxyService::class.java
    }
}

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
        get() = dao.get("json_config")?.value?.decodeToString() ?: ""
        set(value) = putString("json_config", value)

    var selectedProfile: Long
        get() = dao.get("selected_profile")?.value?.let { ByteBuffer.wrap(it).long } ?: -1L
        set(value) {
            dao.put(KeyValueEntity("selected_profile", KeyValueEntity.TYPE_LONG, ByteBuffer.allocate(8).putLong(value).array()))
        }

    var serviceMode: String
        get() = dao.get("service_mode")?.value?.decodeToString() ?: ServiceMode.VPN
        set(value) = putString("service_mode", value)

    private fun putString(key: String, value: String) {
        dao.put(KeyValueEntity(key, KeyValueEntity.TYPE_STRING, value.encodeToByteArray()))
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

package storage

import android.content.Context
import android.content.SharedPreferences
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Preferences file whose entries are JSON encrypted with AesGcmCipher. An entry "key" may have a
 * "key_expires" companion (epoch ms); callers drop the entry once that time has passed.
 */
class SecureStorage(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("SecureStorage", Context.MODE_PRIVATE)

    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }

    @JvmField
    val codec = Codec()

    fun remove(key: String) {
        prefs.edit().remove(key).remove(key + "_expires").apply()
    }

    // Decodes with the text first, as the UI calls it
    inner class Codec {
        fun <T> decode(text: String, serializer: KSerializer<T>): T = json.decodeFromString(serializer, text)
    }
}

/*
 * Reads and writes typed values in a private preferences file, each one encoded as JSON and then
 * encrypted into a string. load drops an entry whose expiry has passed, and save always clears any
 * expiry. Errors on either side are logged and swallowed, so callers get null or nothing instead
 * of an exception.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.crypto.AesGcmCipher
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

    /** The entry under [key], or null when it is missing, expired (then dropped) or unreadable. */
    fun <T> load(key: String, serializer: KSerializer<T>): T? = try {
        val expires = prefs.getLong(key + "_expires", -1L)
        // Only positive times count, and the default of -1, used when no expiry is stored, means
        // the entry never expires. For example, expires 1000 with now 1500 removes both keys and
        // returns null.
        if (expires > 0L && System.currentTimeMillis() > expires) {
            remove(key)
            null
        } else {
            prefs.getString(key, null)?.let { json.decodeFromString(serializer, AesGcmCipher.decrypt(it)) }
        }
    } catch (e: Exception) {
        Log.e("SecureStorage", "Load error for key=$key", e)
        null
    }

    /** Keeps [value] under [key] with no expiry; a failure is logged. */
    fun <T> save(key: String, serializer: KSerializer<T>, value: T) {
        try {
            // Both edits go into one apply, so the new value and the dropped expiry are written
            // together in the background.
            prefs.edit().putString(key, AesGcmCipher.encrypt(json.encodeToString(serializer, value))).remove(key + "_expires").apply()
        } catch (e: Exception) {
            Log.e("SecureStorage", "Save error for key=$key", e)
        }
    }

    // Decodes with the text first, as the UI calls it
    inner class Codec {
        fun <T> decode(text: String, serializer: KSerializer<T>): T = json.decodeFromString(serializer, text)
    }
}

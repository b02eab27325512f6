/*
 * Application subclass that stores itself as a static instance in onCreate, builds secure storage
 * and the core service lazily on first use, and at start copies two raw data files into the files
 * directory and restores the saved user's token. Building the core service reads secureStorage, so
 * touching either one builds storage first.
 */
package com.jalvolix

import android.util.Log
import app.api.AuthToken
import app.crypto.AesGcmCipher
import com.jalvolix.data.model.UserState
import core.CoreService
import device.DeviceInfo
import io.nekohasekai.sfa.Application
import storage.SecureStorage
import util.copyRawResource

class App : Application() {
    companion object {
        @get:JvmName("instance")
        lateinit var instance: App
            private set

        @JvmStatic
        fun getInstance(): App = instance
    }

    private val secureStorageLazy = lazy<SecureStorage> { SecureStorage(this) }
    val secureStorage: SecureStorage by secureStorageLazy

    private val coreServiceLazy = lazy<CoreService> { CoreService(secureStorage) }
    @get:JvmName("coreService")
    val coreService: CoreService by coreServiceLazy

    // Other parts of the app reach the one AppState under these names too
    fun getCoreService(): CoreService = coreService
    val appState get() = coreService

    val deviceInfo = lazy { DeviceInfo() }

    val managerLazy = lazy<Manager<UserState>> {
        Manager(this, secureStorage, coreService, UserState::class.java)
    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything else in onCreate runs; reading instance or getInstance earlier
        // throws, because the property is lateinit.
        instance = this
        copyRawResource(this, R.raw.geoip, "${filesDir.absolutePath}/geoip-v1.dat")
        copyRawResource(this, R.raw.geosite, "${filesDir.absolutePath}/geosite-v1.dat")

        // Restore the stored user, dropping it once its expiry time has passed
        val storage = secureStorage
        var initialState: UserState? = null
        try {
            // A missing expiry reads as -1 and keeps the user; for example, expires 1000 with a
            // current time of 2000 removes it, while 0 never expires.
            val expires = storage.prefs.getLong("CurrentUser_expires", -1L)
            if (expires > 0L && System.currentTimeMillis() > expires) {
                storage.remove("CurrentUser")
            } else {
                val stored = storage.prefs.getString("CurrentUser", null)
                if (stored != null) {
                    val decrypted = AesGcmCipher.decrypt(stored)
                    initialState = storage.json.decodeFromString(UserState.serializer(), decrypted)
                }
            }
        } catch (e: Exception) {
            // A decrypt or decode failure is only logged, which leaves initialState null so no
            // token is set.
            Log.e("SecureStorage", "Load error for key=CurrentUser", e)
        }
        initialState?.let { state ->
            AuthToken.token = state.token
        }
    }
}

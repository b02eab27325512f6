/*
 * Returns a value for each index from 0 to 14: an HTTP client, device and build strings, app
 * preferences, preset singletons, or an AES key derived from the app's signing certificate. Each
 * call computes or fetches its value again; this class keeps nothing. Any other index ends the
 * process.
 */
package app.core

import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import app.crypto.AesGcmCipher
import appcontext.AppContextHolder
import buildinfo.AppVersion
import device.DeviceInfo
import java.security.MessageDigest
import javax.crypto.spec.SecretKeySpec
import kotlin.system.exitProcess
import okhttp3.OkHttpClient
import prefs.AppPreferences
import presets.FifthPreset
import presets.FirstPreset
import presets.FourthPreset
import presets.SecondPreset
import presets.ThirdPreset

class ServiceProvider(@JvmField val index: Int) : () -> Any {
  override fun invoke(): Any = when (index) {
    0 -> OkHttpClient()
    // Returns an empty string when the setting has no value.
    1 -> Settings.Secure.getString(
        AppContextHolder.get().getContentResolver(),
        "android_id"
    ) ?: ""
    // The device info value is read and then discarded, so the result is always "android".
    2 -> {
        AppContextHolder.get().deviceInfo.value as DeviceInfo
        "android"
    }
    3 -> Build.VERSION.SDK_INT.toString()
    4 -> Build.MODEL ?: ""
    // AppVersion.instance is only accessed; indices 5 and 6 return fixed strings.
    5 -> {
        AppVersion.instance
        "2.0.0"
    }
    6 -> {
        AppVersion.instance
        "200"
    }
    7 -> AppPreferences(AppContextHolder.get())
    8 -> FirstPreset.instance
    9 -> SecondPreset.instance
    10 -> ThirdPreset.instance
    11 -> FourthPreset.instance
    12 -> FifthPreset.instance
    13 -> {
        // SHA-256 runs over the first signer's certificate bytes and then AesGcmCipher.labelBytes,
        // giving a 32-byte AES key. A different signing certificate gives a different key.
        val digest = MessageDigest.getInstance("SHA-256")
        val ctx = AppContextHolder.get()

        val pm = ctx.packageManager
        val pkg = ctx.packageName

        val sigBytes = if (Build.VERSION.SDK_INT >= 28) {
            val pi = pm.getPackageInfo(pkg, PackageManager.GET_SIGNING_CERTIFICATES)

            // On API 28 and above, a missing signingInfo or signer array throws
            // IllegalStateException, and an empty array throws IllegalArgumentException.
            val signingInfo = pi.signingInfo ?: error("apkContentsSigners unavailable")
            val sigs = signingInfo.apkContentsSigners ?: error("apkContentsSigners unavailable")
            require(sigs.isNotEmpty()) { "apkContentsSigners empty" }

            sigs[0].toByteArray()
        } else {
            @Suppress("DEPRECATION")
            val pi = pm.getPackageInfo(pkg, PackageManager.GET_SIGNATURES)

            @Suppress("DEPRECATION")
            val sigs = pi.signatures
            require(!sigs.isNullOrEmpty()) { "signatures empty" }

            @Suppress("DEPRECATION")
            sigs[0].toByteArray()
        }

        digest.update(sigBytes)
        digest.update(AesGcmCipher.labelBytes)
        val keyBytes = digest.digest()

        SecretKeySpec(keyBytes, "AES")
    }
    14 -> Unit
    else -> {
        // Any index outside 0 to 14 ends the process with status 0 instead of throwing.
        exitProcess(0)
    }
  }
}

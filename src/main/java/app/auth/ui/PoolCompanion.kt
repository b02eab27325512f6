package app.auth.ui

import android.content.Context
import com.jalvolix.App
import java.util.UUID

/** This install's identity for the server: its own id, kept in its preferences, and the app's version. */
object PoolCompanion {
    @JvmStatic
    fun getSnifferGuid(): String {
        val prefs = App.instance.getSharedPreferences("pool", Context.MODE_PRIVATE)
        return prefs.getString("guid", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("guid", it).apply() }
    }

    @JvmStatic
    fun getVersionName(): String = App.instance.packageManager.getPackageInfo(App.instance.packageName, 0).versionName ?: ""

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getVersionCode(): Int = App.instance.packageManager.getPackageInfo(App.instance.packageName, 0).versionCode
}

/*
 * Adjusts Robolectric's package manager for the tests. signPackage gives the app's package info
 * one fixed signature, and declareComposeHost registers ComponentActivity as a launcher activity
 * so that a compose rule can start it.
 */
package start

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.Signature
import android.content.pm.SigningInfo
import androidx.activity.ComponentActivity
import com.jalvolix.App
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow

/** Signs Robolectric's package: the app's storage key derives from the APK's signing certificate (README). */
fun App.signPackage() {
    // Writes into the mutable package info, so later package info lookups see the signature;
    // calling it again sets the same signature.
    shadowOf(packageManager).getInternalMutablePackageInfo(packageName).signingInfo =
        Shadow.newInstanceOf(SigningInfo::class.java).also { shadowOf(it).setSignatures(arrayOf(Signature("0a0b0c"))) }
}

/** Declares the compose rule's host activity, which the app's manifest doesn't. */
fun App.declareComposeHost() {
    val host = ComponentName(this, ComponentActivity::class.java)
    // Added only if absent, so repeated calls don't duplicate the activity, while the intent
    // filter is added on every call.
    shadowOf(packageManager).addActivityIfNotPresent(host)
    shadowOf(packageManager).addIntentFilterForActivity(host, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
}

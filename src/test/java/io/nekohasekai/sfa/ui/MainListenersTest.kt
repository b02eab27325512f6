/*
 * Exercises MainActivity's import and permission-result listeners on a live activity. The import
 * dialog listener is run for a local profile content and for a remote profile read from a file
 * URI; each must end with its config stored, and the remote one selected under its name. The
 * result callback is checked for three request codes. Refusing code 1 shows a dialog whose neutral
 * button opens the app's details settings. Refusing code 2 shows a dialog that the positive button
 * dismisses, and accepting code 3 shows the restart toast.
 */
package io.nekohasekai.sfa.ui

import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings as SystemSettings
import androidx.appcompat.app.AlertDialog
import io.nekohasekai.libbox.ImportRemoteProfile
import io.nekohasekai.libbox.ProfileContent
import io.nekohasekai.sfa.database.ProfileManager
import io.nekohasekai.sfa.database.Settings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

// Runs the main looper until an import has stored its config (it is stored off the main thread).
fun awaitConfig(config: String) {
    // Each pass idles the main looper so results posted back from the background work run, then
    // sleeps 10 ms so that work can progress.
    val end = System.currentTimeMillis() + 30_000
    while (Settings.jsonConfig != config && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    // After 30 seconds without a match this fails, reporting the last stored config.
    assertEquals(config, Settings.jsonConfig)
}

@RunWith(RobolectricTestRunner::class)
class MainListenersTest {
    /**
     * Built anew for each test, since JUnit creates a new instance per test method.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun importDialogImportsProfileContentAndRemoteProfile() {
        val dialog = AlertDialog.Builder(activity).create()
        MainImportDialogClickListener(activity, ProfileContent("Local", "{\"log\":{}}"), 1).onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        awaitConfig("{\"log\":{}}")
        val remote = File.createTempFile("profile", ".json").apply { writeText("{\"dns\":{}}") }
        // toURI gives a file: URI, so the remote import reads from local disk and needs no
        // network.
        MainImportDialogClickListener(activity, ImportRemoteProfile("Remote", remote.toURI().toString()), 0).onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        awaitConfig("{\"dns\":{}}")
        assertEquals("Remote", runBlocking { ProfileManager.get(Settings.selectedProfile) }!!.name)
    }

    @Test
    fun refusedPermissionsAreExplainedWithTheAppSettingsAtHand() {
        MainActivityResultCallback(activity, 1).onActivityResult(false)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity consumes the recorded intent, so later checks only see newer starts.
        assertEquals(SystemSettings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        MainActivityResultCallback(activity, 2).onActivityResult(false)
        val battery = ShadowDialog.getLatestDialog() as AlertDialog
        battery.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(battery.isShowing)
        MainActivityResultCallback(activity, 3).onActivityResult(true)
        assertEquals(activity.getString(com.jalvolix.R.string.profile_override_restart), ShadowToast.getTextOfLatestToast())
    }
}

/*
 * Drives MainActivity's menu, settings page, profile rows and add-profile sheet through their
 * listeners. It checks what each leaves behind: the fragment on top, a changed setting, a deleted
 * file or a started intent. click runs the menu listener for a type, idles the main looper so the
 * fragment transaction commits, and returns the last fragment. The types seen here are 0
 * dashboard, 1 log, 2 settings, 3 preferences and 4 the add-profile dialog. answer fills the
 * latest dialog's first EditText and presses OK, stepping through the manual-create flow before
 * awaitConfig waits for the stored config.
 */
package io.nekohasekai.sfa.ui.main

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.preference.SwitchPreferenceCompat
import android.provider.Settings as SystemSettings
import com.jalvolix.R
import io.nekohasekai.sfa.database.Profile
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.databinding.ViewConfigutationItemBinding
import io.nekohasekai.sfa.ui.MainActivity
import io.nekohasekai.sfa.ui.awaitConfig
import io.nekohasekai.sfa.ui.profileoverride.ProfileOverrideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainMenuAndSettingsTest {
    /**
     * Each test gets its own activity, so fragments and recorded intents don't carry over between
     * tests.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun click(type: Int): Any? {
        MainMenuClickListener(activity, type).onClick(View(activity))
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment manager lists dialog fragments too, which is how type 4 returns the
        // add-profile sheet.
        return activity.supportFragmentManager.fragments.last()
    }

    @Test
    fun menuOpensEachPage() {
        assertTrue(click(0) is DashboardFragment)
        assertTrue(click(1) is LogFragment)
        val preferences = click(3) as SettingsPreferencesFragment
        // Setting the switch in code is enough for the change to reach
        // Settings.systemProxyEnabled.
        preferences.findPreference<SwitchPreferenceCompat>("system_proxy_enabled")!!.isChecked = true
        assertTrue(Settings.systemProxyEnabled)
        assertTrue(click(4) is ConfigurationFragment.AddProfileDialog)
        assertTrue(click(2) is SettingsFragment)
    }

    /**
     * The !! fails the test with a NullPointerException when the id is not in this view tree.
     */
    private fun View.press(id: Int) = findViewById<View>(id)!!.performClick()

    /**
     * Goes through the menu each time, so the fragment returned has its view created.
     */
    private fun settings(): SettingsFragment = (click(2) as SettingsFragment)

    @Test
    fun settingsButtonsClearTheCacheAndOpenTheirScreens() {
        val fragment = settings()
        val root = fragment.requireView()
        // Placed in the cache directory first, so its removal shows that clearButton emptied the
        // cache.
        val cached = File(activity.cacheDir, "old").apply { writeText("x") }
        root.press(R.id.clearButton)
        assertFalse(cached.exists())
        root.press(R.id.requestIgnoreBatteryOptimizationsButton)
        // The battery optimization request is started for a result, so it is read from the
        // for-result queue, unlike the two plain starts below.
        assertEquals(SystemSettings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(activity).nextStartedActivityForResult.intent.action)
        root.press(R.id.dontKillMyAppButton)
        assertEquals(SystemSettings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        root.press(R.id.versionText)
        assertEquals(SystemSettings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun profileClicksSelectShareAndOpenOverrides() {
        val holder = ConfigurationFragment.Holder(ViewConfigutationItemBinding.inflate(activity.layoutInflater))
        // Id 7 is what the row click must store as the selected profile.
        holder.bind(Profile("P").apply { id = 7 })
        holder.binding.root.performClick()
        assertEquals(7L, Settings.selectedProfile)
        holder.binding.moreButton.performClick()
        // The first item of the row's popup menu shares the profile, which ends in a chooser
        // intent.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(ShadowPopupMenu.getLatestPopupMenu().menu.getItem(0).itemId, 0)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        settings().requireView().press(R.id.configureOverridesButton)
        assertEquals(ProfileOverrideActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    // Fills the latest dialog's field (if any) and presses its OK button.
    private fun answer(text: String?) {
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Only the first EditText found depth-first is filled.
        if (text != null) findEdit(dialog.window!!.decorView)!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idled again so a dialog opened by the press is shown before the next answer reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first over the view tree; returns null when the tree holds no EditText.
     */
    private fun findEdit(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEdit(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun addProfileSheetImportsATypedConfigAndPicksFiles() {
        fun sheet() = (click(4) as ConfigurationFragment.AddProfileDialog).requireView()
        sheet().press(R.id.create_manually)
        answer("{\"route\":{}}")
        // Confirms the next dialog without typing into it.
        answer(null)
        awaitConfig("{\"route\":{}}")
        sheet().press(R.id.import_from_file)
        // This only launches a content picker; no file is read in this test.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }
}

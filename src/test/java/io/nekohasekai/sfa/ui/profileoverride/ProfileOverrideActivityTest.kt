/*
 * Opens ProfileOverrideActivity and checks the per-app proxy switch. The app list button starts
 * disabled. Turning the switch on must store Settings.perAppProxyEnabled and enable the button. By
 * then the activity must have set RESULT_OK for its caller.
 */
package io.nekohasekai.sfa.ui.profileoverride

import android.app.Activity
import com.google.android.material.materialswitch.MaterialSwitch
import com.jalvolix.R
import io.nekohasekai.sfa.database.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileOverrideActivityTest {
    @Test
    fun perAppProxySwitchSavesItsStateAndEnablesItsOptions() {
        val activity = Robolectric.buildActivity(ProfileOverrideActivity::class.java).setup().get()
        val button = activity.findViewById<android.view.View>(R.id.configureAppListButton)!!
        assertFalse(button.isEnabled)
        activity.findViewById<MaterialSwitch>(R.id.switchPerAppProxy)!!.isChecked = true
        assertTrue(Settings.perAppProxyEnabled)
        assertTrue(button.isEnabled)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}

/*
 * Inflates each listed view binding once with the app theme and no parent; the test passes when
 * none throws. The ContextThemeWrapper supplies Theme_App because the application context carries
 * no theme of its own, and theme attributes the layouts reference would then not resolve. A
 * binding left off the list is not checked at all.
 */
package io.nekohasekai.sfa.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.jalvolix.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    // bind() throws when a view is missing or of another class, so inflating is the check.
    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_App)
        val inflater = LayoutInflater.from(context)
        // Each entry is the one-argument inflate(LayoutInflater) overload, which inflates without
        // a parent and without attaching.
        listOf<(LayoutInflater) -> ViewBinding>(
            ActivityAddProfileBinding::inflate,
            ActivityConfigOverrideBinding::inflate,
            ActivityDebugBinding::inflate,
            ActivityEditProfileBinding::inflate,
            FragmentDashboardOverviewBinding::inflate,
            FragmentLogBinding::inflate,
            FragmentQrcodeDialogBinding::inflate,
            FragmentSettingsBinding::inflate,
            FragmentSettingsCoreBinding::inflate,
            SheetAddProfileBinding::inflate,
            ViewAppListItem0Binding::inflate,
            ViewAppListItemBinding::inflate,
            ViewAppbarBinding::inflate,
            ViewClashModeButtonBinding::inflate,
            ViewConfigutationItemBinding::inflate,
            ViewDashboardGroupBinding::inflate,
            ViewDashboardGroupItemBinding::inflate,
            ViewLogTextItemBinding::inflate,
            ViewPrefenenceScreenBinding::inflate,
            ViewProfileItemBinding::inflate,
            ViewVpnAppItemBinding::inflate,
        ).forEach { it(inflater) }
    }
}

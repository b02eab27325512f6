/*
 * Tests the dashboard's listeners on bare inflated views, without hosting the fragments. The
 * system proxy switch listener writes each change to Settings.systemProxyEnabled. A profile row
 * click stores that profile's id as the selected one. A click on a group header toggles the
 * visibility of the group's item list.
 */
package io.nekohasekai.sfa.ui.dashboard

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.jalvolix.R
import io.nekohasekai.sfa.database.Profile
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.databinding.FragmentDashboardOverviewBinding
import io.nekohasekai.sfa.databinding.ViewDashboardGroupBinding
import io.nekohasekai.sfa.databinding.ViewProfileItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardListenersTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_App))

    @Test
    fun systemProxySwitchSavesItsState() {
        val binding = FragmentDashboardOverviewBinding.inflate(inflater)
        // Checked before the listener is attached, so this change is not saved and the next two
        // are real changes the listener sees.
        binding.systemProxySwitch.isChecked = true
        // OverviewFragment() is a bare instance, never attached to an activity.
        binding.systemProxySwitch.setOnCheckedChangeListener(DashboardCheckedChangeListener(binding, 0, OverviewFragment()))
        binding.systemProxySwitch.isChecked = false
        assertFalse(Settings.systemProxyEnabled)
        binding.systemProxySwitch.isChecked = true
        assertTrue(Settings.systemProxyEnabled)
    }

    @Test
    fun clickOnAProfileRowSelectsIt() {
        val holder = OverviewFragment.Holder(ViewProfileItemBinding.inflate(inflater))
        holder.bind(Profile("Other").apply { id = 5 })
        holder.binding.root.performClick()
        assertEquals(5L, Settings.selectedProfile)
    }

    @Test
    fun clickOnAGroupFoldsItsItems() {
        val group = GroupsFragment.GroupView(ViewDashboardGroupBinding.inflate(inflater))
        // The list starts visible, so the first click hides it and the second shows it again.
        group.binding.root.performClick()
        assertFalse(group.binding.itemList.isVisible)
        group.binding.root.performClick()
        assertTrue(group.binding.itemList.isVisible)
    }
}

/*
 * Toggles per-app proxying for the profile. The switch starts from the stored setting, and each
 * change is written back, enables or disables the two dependent controls, and marks the result OK
 * for the caller.
 */
package io.nekohasekai.sfa.ui.profileoverride

import android.app.Activity
import android.os.Bundle
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import app.chip.CheckedChangeDispatcher
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.databinding.ActivityConfigOverrideBinding

// Per-app proxy settings of the profile; answers RESULT_OK once a setting changed.
class ProfileOverrideActivity : AppCompatActivity() {
    private lateinit var binding: ActivityConfigOverrideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfigOverrideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The switch is set before its listener is attached, so showing the stored value neither
        // writes it back nor reports a change.
        binding.switchPerAppProxy.isChecked = Settings.perAppProxyEnabled
        showPerAppProxy(Settings.perAppProxyEnabled)
        binding.switchPerAppProxy.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 1))
    }

    private fun showPerAppProxy(enabled: Boolean) {
        binding.perAppProxyUpdateOnChange.isEnabled = enabled
        binding.configureAppListButton.isEnabled = enabled
    }

    companion object {
        @JvmStatic
        fun handleCheckedChanged(activity: ProfileOverrideActivity, button: CompoundButton, isChecked: Boolean) {
            Settings.perAppProxyEnabled = isChecked
            activity.showPerAppProxy(isChecked)
            // Any toggle sets RESULT_OK, even one that puts the switch back to its starting value.
            activity.setResult(Activity.RESULT_OK)
        }
    }
}

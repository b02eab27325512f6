/*
 * Builds the settings page: it shows the app's version and the size of its cache folder, and it
 * wires the page's buttons to click listeners built with this fragment and an index. The
 * companion's static entries are the actions behind those buttons. They open system settings
 * screens, clear the cache and refresh the shown size, or open other pages through MainActivity.
 * The binding exists only between onCreateView and onDestroyView, so any code that touches it must
 * run while the view exists.
 */
package io.nekohasekai.sfa.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings as SystemSettings
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.nekohasekai.sfa.databinding.FragmentSettingsBinding
import io.nekohasekai.sfa.ui.MainActivity
import io.nekohasekai.sfa.ui.profileoverride.ProfileOverrideActivity

class SettingsFragment : Fragment() {
    /**
     * This is null outside the view's lifetime, and showDataSize uses a safe call, so a refresh
     * that comes after onDestroyView does nothing.
     */
    private var binding: FragmentSettingsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSettingsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreateView has just set the binding, so the assertion holds at this point.
        val binding = binding!!
        val context = requireContext()
        // Flag 0 asks only for the package's basic info, and a null versionName leaves the text
        // empty.
        binding.versionText.text = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        binding.versionText.setOnClickListener(SettingsInfoClickListener())
        binding.requestIgnoreBatteryOptimizationsButton.setOnClickListener(SettingsClickListener(this, 0))
        binding.clearButton.setOnClickListener(SettingsClickListener(this, 1))
        binding.dontKillMyAppButton.setOnClickListener(SettingsClickListener(this, 2))
        binding.configureOverridesButton.setOnClickListener(ConfigurationProfileClickListener(this, 2, requireActivity()))
        showDataSize()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showDataSize() {
        // Sums the lengths of regular files at every depth, and directories add nothing
        // themselves. For example, files of 1000 and 2500 bytes in two subfolders give 3500, which
        // is then formatted in the locale's units.
        val size = requireContext().cacheDir.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
        binding?.dataSizeText?.text = Formatter.formatFileSize(requireContext(), size)
    }

    companion object {
        @JvmStatic
        fun onToggleClick(fragment: SettingsFragment, view: View) {
            val activity = fragment.requireActivity() as MainActivity
            // The request goes through MainActivity's launcher, so its result is handled there and
            // not in this fragment.
            activity.ignoreBatteryOptimizations.launch(
                Intent(SystemSettings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.fromParts("package", activity.packageName, null))
            )
        }

        @JvmStatic
        fun onResetClick(fragment: SettingsFragment, view: View) {
            // Deletes each entry inside the cache folder but keeps the folder itself. listFiles
            // returns null when the folder can't be read, and then nothing is deleted.
            fragment.requireContext().cacheDir.listFiles()?.forEach { it.deleteRecursively() }
            fragment.showDataSize()
        }

        // The system's list of apps and their battery optimization.
        @JvmStatic
        fun onButtonClick(fragment: SettingsFragment, view: View) {
            fragment.startActivity(Intent(SystemSettings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
        }

        @JvmStatic
        fun onInfoClick(view: View) {
            val context = view.context
            context.startActivity(Intent(SystemSettings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
        }

        @JvmStatic
        fun onActivityActionClick(fragment: SettingsFragment, activity: MainActivity, view: View) {
            activity.profileOverride.launch(Intent(activity, ProfileOverrideActivity::class.java))
        }

        @JvmStatic
        fun onOptionClick(activity: MainActivity, view: View) = activity.show(SettingsFragment())

        @JvmStatic
        fun onLinkClick(activity: MainActivity, view: View) = activity.show(SettingsPreferencesFragment())

        @JvmStatic
        fun onEntryClick(activity: MainActivity, view: View) =
            ConfigurationFragment.AddProfileDialog().show(activity.supportFragmentManager, null)
    }
}

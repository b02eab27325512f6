/*
 * The data store is set before the screen is inflated, so each preference reads and writes its
 * value through SettingsDataStore and not the default preferences file.
 */
package io.nekohasekai.sfa.ui.settings

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat

// A preference screen read from the XML resource its subclass names, kept in the settings store.
abstract class AbstractSettingsFragment(private val preferencesResId: Int) : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceManager.preferenceDataStore = SettingsDataStore
        setPreferencesFromResource(preferencesResId, rootKey)
    }
}

/*
 * Defines a settings screen whose content comes from the preferences_settings XML resource, which
 * it hands to AbstractSettingsFragment's constructor.
 */
package io.nekohasekai.sfa.ui.main;

import io.nekohasekai.sfa.R;
import io.nekohasekai.sfa.ui.settings.AbstractSettingsFragment;

public final class SettingsPreferencesFragment extends AbstractSettingsFragment {
    public SettingsPreferencesFragment() {
        super(R.xml.preferences_settings);
    }
}

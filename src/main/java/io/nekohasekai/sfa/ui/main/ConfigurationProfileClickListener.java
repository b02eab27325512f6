/*
 * Dispatches clicks for configuration profile rows and for a settings action, using two untyped
 * fields whose roles depend on type.
 */
package io.nekohasekai.sfa.ui.main;

import android.view.View;

import io.nekohasekai.sfa.database.Profile;
import io.nekohasekai.sfa.ui.MainActivity;

public final class ConfigurationProfileClickListener implements View.OnClickListener {
    public final int type;
    public final Object value;
    public final Object holder;

    /**
     * Fixes type to 1, so a listener built this way always calls onProfileMenuClick.
     */
    public ConfigurationProfileClickListener(Profile profile, ConfigurationFragment.Holder holder) {
        this.type = 1;
        this.value = profile;
        this.holder = holder;
    }

    /**
     * For types 0 and 1, holder must be a ConfigurationFragment.Holder and value a Profile; for
     * other types holder must be a SettingsFragment and value a MainActivity.
     */
    public ConfigurationProfileClickListener(Object holder, int type, Object value){
        this.type = type;
        this.value = value;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ConfigurationFragment.Holder.onProfileClick((Profile) value, (ConfigurationFragment.Holder) holder, view);
                break;
            case 1:
                ConfigurationFragment.Holder.onProfileMenuClick((Profile) value, (ConfigurationFragment.Holder) holder, view);
                break;
            default:
                // Here holder carries the fragment and value the activity, unlike the profile
                // cases.
                SettingsFragment.onActivityActionClick((SettingsFragment) holder, (MainActivity) value, view);
                break;
        }
    }
}

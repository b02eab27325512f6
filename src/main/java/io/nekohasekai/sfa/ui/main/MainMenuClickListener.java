/*
 * Gives MainActivity one click listener class for several screens, with type picking the static
 * handler: 0 goes to DashboardFragment, 1 to LogFragment, and 2 to 4 to SettingsFragment's option,
 * link and entry handlers.
 */
package io.nekohasekai.sfa.ui.main;

import android.view.View;

import io.nekohasekai.sfa.ui.MainActivity;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int type;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                DashboardFragment.onDashboardActionClick(activity, view);
                break;
            case 1:
                LogFragment.onLogActionClick(activity, view);
                break;
            case 2:
                SettingsFragment.onOptionClick(activity, view);
                break;
            case 3:
                SettingsFragment.onLinkClick(activity, view);
                break;
            // Type 4 and any other value outside 0 to 3 land here.
            default:
                SettingsFragment.onEntryClick(activity, view);
                break;
        }
    }
}

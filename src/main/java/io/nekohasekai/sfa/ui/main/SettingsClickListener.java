/*
 * Routes clicks from settings views to SettingsFragment's static handlers by type, passing the
 * fragment captured at construction: 0 goes to onToggleClick, 1 to onResetClick, and any other
 * value to onButtonClick.
 */
package io.nekohasekai.sfa.ui.main;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final int type;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                SettingsFragment.onToggleClick(fragment, view);
                break;
            case 1:
                SettingsFragment.onResetClick(fragment, view);
                break;
            default:
                SettingsFragment.onButtonClick(fragment, view);
                break;
        }
    }
}

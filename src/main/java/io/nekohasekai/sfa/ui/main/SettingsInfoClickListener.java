/*
 * Forwards every click to SettingsFragment.onInfoClick, passing only the view; it keeps no state.
 */
package io.nekohasekai.sfa.ui.main;

import android.view.View;

public final class SettingsInfoClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        SettingsFragment.onInfoClick(view);
    }
}

/*
 * Routes a compound button's checked change to one of two OverviewFragment handlers; type decides
 * what the two untyped Object fields hold.
 */
package io.nekohasekai.sfa.ui.dashboard;

import android.widget.CompoundButton;

import io.nekohasekai.sfa.database.Profile;
import io.nekohasekai.sfa.databinding.FragmentDashboardOverviewBinding;

public final class DashboardCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    /**
     * For type 0 this is the FragmentDashboardOverviewBinding and argument is the
     * OverviewFragment; for any other type it is an OverviewFragment.Holder and argument is the
     * Profile.
     */
    public final Object owner;
    public final Object argument;

    public DashboardCheckedChangeListener(Object owner, int type, Object argument) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (type) {
            case 0:
                // A wrong object for the chosen type fails with ClassCastException only when the
                // button is toggled, not at construction.
                OverviewFragment.onSystemProxyCheckedChange((FragmentDashboardOverviewBinding) this.owner, (OverviewFragment) this.argument, compoundButton, isChecked);
                break;
            default:
                OverviewFragment.Holder.onProfileCheckedChange((OverviewFragment.Holder) this.owner, (Profile) this.argument, compoundButton, isChecked);
                break;
        }
    }
}

/*
 * Forwards view clicks from dashboard list holders. Type 0 treats the holder as a
 * GroupsFragment.GroupView and calls onGroupClick; any other type treats it as an
 * OverviewFragment.Holder and calls onItemClick.
 */
package io.nekohasekai.sfa.ui.dashboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DashboardClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.ViewHolder holder;

    public DashboardClickListener(RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // The cast runs on each click, so a holder of the wrong class throws only then.
                GroupsFragment.GroupView.onGroupClick((GroupsFragment.GroupView) holder, view);
                break;
            default:
                OverviewFragment.Holder.onItemClick((OverviewFragment.Holder) holder, view);
                break;
        }
    }
}

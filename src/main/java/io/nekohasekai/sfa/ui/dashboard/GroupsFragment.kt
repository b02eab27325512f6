package io.nekohasekai.sfa.ui.dashboard

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.nekohasekai.sfa.databinding.ViewDashboardGroupBinding

class GroupsFragment : Fragment() {
    class GroupView(val binding: ViewDashboardGroupBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(DashboardClickListener(this, 0))
        }

        companion object {
            // A click on the group folds its item list in or out.
            @JvmStatic
            fun onGroupClick(groupView: GroupView, view: View) {
                val items = groupView.binding.itemList
                items.isVisible = !items.isVisible
            }
        }
    }
}

package io.nekohasekai.sfa.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.nekohasekai.sfa.database.Profile
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.databinding.FragmentDashboardOverviewBinding
import io.nekohasekai.sfa.databinding.ViewProfileItemBinding

class OverviewFragment : Fragment() {
    private var binding: FragmentDashboardOverviewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentDashboardOverviewBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = reloadSystemProxyStatus()

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun reloadSystemProxyStatus() {
        val binding = binding ?: return
        binding.systemProxySwitch.setOnCheckedChangeListener(null)
        binding.systemProxySwitch.isChecked = Settings.systemProxyEnabled
        binding.systemProxySwitch.setOnCheckedChangeListener(DashboardCheckedChangeListener(binding, 0, this))
    }

    companion object {
        // The system proxy switch's handler.
        @JvmStatic
        fun onSystemProxyCheckedChange(binding: FragmentDashboardOverviewBinding, fragment: OverviewFragment, button: CompoundButton, isChecked: Boolean) {
            Settings.systemProxyEnabled = isChecked
        }
    }

    class Holder(val binding: ViewProfileItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(profile: Profile) {
            binding.profileName.text = profile.name
            binding.profileSelected.setOnCheckedChangeListener(null)
            binding.profileSelected.isChecked = profile.id == Settings.selectedProfile
            binding.profileSelected.setOnCheckedChangeListener(DashboardCheckedChangeListener(this, 1, profile))
            binding.root.setOnClickListener(DashboardClickListener(this, 1))
        }

        companion object {
            @JvmStatic
            fun onProfileCheckedChange(holder: Holder, profile: Profile, button: CompoundButton, isChecked: Boolean) {
                if (isChecked) Settings.selectedProfile = profile.id
            }

            // A click anywhere on the row selects its profile.
            @JvmStatic
            fun onItemClick(holder: Holder, view: View) {
                holder.binding.profileSelected.isChecked = true
            }
        }
    }
}

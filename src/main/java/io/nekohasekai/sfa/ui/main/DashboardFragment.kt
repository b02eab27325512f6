/*
 * Shows the overview screen as a child fragment inside a container view built in code, and a
 * companion entry lets MainActivity's dashboard action switch to a new instance.
 */
package io.nekohasekai.sfa.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.jalvolix.R
import io.nekohasekai.sfa.ui.MainActivity
import io.nekohasekai.sfa.ui.dashboard.OverviewFragment

// The dashboard page: it shows the overview.
class DashboardFragment : Fragment() {
    /**
     * The container needs a fixed id because the child is added into view.id, and the fragment
     * manager puts restored children back by that id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.dashboard_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On a restore the child fragment manager re-creates the overview itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(view.id, OverviewFragment()).commit()
    }

    companion object {
        @JvmStatic
        fun onDashboardActionClick(activity: MainActivity, view: View) = activity.show(DashboardFragment())
    }
}

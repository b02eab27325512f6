/*
 * Shows the log layout from its view binding and nothing more, and the companion entry lets
 * MainActivity's log action switch to a new instance.
 */
package io.nekohasekai.sfa.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.fragment.app.Fragment
import io.nekohasekai.sfa.databinding.FragmentLogBinding
import io.nekohasekai.sfa.ui.MainActivity

class LogFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentLogBinding.inflate(inflater, container, false).root

    companion object {
        @JvmStatic
        fun onLogActionClick(activity: MainActivity, view: View) = activity.show(LogFragment())
    }
}

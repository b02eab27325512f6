// ActivityFramesTracker's lambda: adds the activity to the tracker's FrameMetricsAggregator.
package io.sentry.android.core

import android.app.Activity
import androidx.core.app.FrameMetricsAggregator
import app.core.FrameMetricsTracker

class b_2(private val tracker: FrameMetricsTracker, private val activity: Activity, private val kind: Int) : Runnable {
    override fun run() {
        (tracker.entries as FrameMetricsAggregator).add(activity)
    }
}

// ActivityFramesTracker's main-thread wrapper: runs the task and logs a failure as a warning.
package io.sentry.android.core

import app.core.FrameMetricsTracker
import io.sentry.SentryLevel

class W_2(private val tracker: FrameMetricsTracker, private val task: Runnable, private val tag: String?, private val kind: Int) : Runnable {
    override fun run() {
        try {
            task.run()
        } catch (error: Throwable) {
            if (tag != null) {
                (tracker.settings as SentryAndroidOptions).logger.log(SentryLevel.WARNING, "Failed to execute $tag")
            }
        }
    }
}

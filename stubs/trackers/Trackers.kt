// Joins the trackers names to WorkManager's constraint trackers: StateTracker kind 0, 1, 2 is
// BatteryChargingTracker, BatteryNotLowTracker, StorageNotLowTracker (Trackers' order).
// CallbackStateTracker (API 24+) and BroadcastStateTracker are private to WorkManager; its public
// NetworkStateTracker factory builds the one for the running API level.
package trackers

import android.content.Context
import androidx.work.Logger
import androidx.work.impl.constraints.trackers.BatteryChargingTracker
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.NetworkStateTracker
import androidx.work.impl.constraints.trackers.StorageNotLowTracker
import androidx.work.impl.utils.taskexecutor.TaskExecutor

/**
 * Any kind other than 0 or 1, negative ones included, gives a StorageNotLowTracker.
 */
fun StateTracker(context: Context, executor: TaskExecutor, kind: Int): ConstraintTracker<Boolean> = when (kind) {
    0 -> BatteryChargingTracker(context, executor)
    1 -> BatteryNotLowTracker(context, executor)
    else -> StorageNotLowTracker(context, executor)
}

/**
 * This and BroadcastStateTracker give the same factory's pick, whichever name is called.
 */
fun CallbackStateTracker(context: Context, executor: TaskExecutor): ConstraintTracker<NetworkState> =
    NetworkStateTracker(context, executor)

fun BroadcastStateTracker(context: Context, executor: TaskExecutor): ConstraintTracker<NetworkState> =
    NetworkStateTracker(context, executor)

object NetworkTrackers {
    val tag: String = Logger.tagWithPrefix("NetworkStateTracker")
}

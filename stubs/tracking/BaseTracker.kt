// Joins tracking.BaseTracker to WorkManager's ConstraintTracker.
package tracking

typealias BaseTracker = androidx.work.impl.constraints.trackers.ConstraintTracker<androidx.work.impl.constraints.NetworkState>

// Joins common.StoppableWorker to WorkManager's ListenableWorker (stop(reason)).
package common

typealias StoppableWorker = androidx.work.ListenableWorker

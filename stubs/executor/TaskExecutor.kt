// Joins executor.TaskExecutor to WorkManager's TaskExecutor.
package executor

typealias TaskExecutor = androidx.work.impl.utils.taskexecutor.TaskExecutor

// Joins context.TaskContext to kotlin.coroutines.CoroutineContext.
package context

typealias TaskContext = kotlin.coroutines.CoroutineContext

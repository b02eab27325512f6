// Joins scopes.TaskScope to kotlinx.coroutines' CoroutineScope.
package scopes

typealias TaskScope = kotlinx.coroutines.CoroutineScope

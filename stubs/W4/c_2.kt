// Joins W4.c_2 to kotlinx.coroutines.CoroutineScope.
package W4

typealias c_2 = kotlinx.coroutines.CoroutineScope

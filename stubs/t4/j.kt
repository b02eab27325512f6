// Joins t4.j to kotlin.Pair (d = first, e = second).
package t4

typealias j = Pair<Any?, Any?>

val Pair<*, *>.d: Any? get() = first

val Pair<*, *>.e: Any? get() = second

// Joins f0.r_2 to androidx.compose.runtime.snapshots.SnapshotStateList (what mutableStateListOf() makes).
package f0

typealias r_2 = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>

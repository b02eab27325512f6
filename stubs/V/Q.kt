// Joins V.Q.i to androidx.compose.runtime.structuralEqualityPolicy() (the mutableStateOf default).
package V

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object Q {
    @JvmField
    val i: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

// Joins U4.T_2 to kotlinx.coroutines.flow.MutableStateFlow; j(expect, update) is StateFlowImpl.updateState.
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package U4

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

class T_2<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    // A null expect sets the value outright, as `value =` does
    @Suppress("UNCHECKED_CAST")
    fun j(expect: Any?, update: T): Boolean =
        if (expect == null) { value = update; true } else compareAndSet(expect as T, update)
}

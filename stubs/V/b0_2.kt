// Joins V.b0_2 to androidx.compose.runtime.MutableIntState; e() reads intValue.
package V

import androidx.compose.runtime.MutableIntState

typealias b0_2 = MutableIntState

fun MutableIntState.e(): Int = intValue

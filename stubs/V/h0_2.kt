// Joins V.h0_2 to androidx.compose.runtime.CompositionLocalMap.
package V

typealias h0_2 = androidx.compose.runtime.CompositionLocalMap

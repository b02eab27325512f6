// Joins V.X_2 to androidx.compose.runtime.MutableState; setValue is the JVM name of its value setter.
package V

import androidx.compose.runtime.MutableState

typealias X_2 = MutableState<Any?>

fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

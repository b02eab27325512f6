/*
 * Stores the value exactly as given, without trimming or type checks, and returns Unit.
 */
package authkit

import androidx.compose.runtime.MutableState

/** A text field's onValueChange: writes the new text into state. kind only tells the call sites apart. */
class TextStateSetter(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}

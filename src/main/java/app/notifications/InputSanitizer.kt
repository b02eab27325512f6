/*
 * Filters field input before passing it on: mode 0 forwards trimmed text, and other modes silently
 * drop values that break the digit rule; non-String input throws.
 */
package app.notifications

class InputSanitizer(
    private val onValueChange: (String) -> Unit,
    private val mode: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        val text = value as String
        when (mode) {
            0 -> onValueChange.invoke(text.trim())
            // Accepts only digits, at most six of them
            else -> if (!(text.length > 6 || text.any { c -> !c.isDigit() })) onValueChange.invoke(text)
        }
        return Unit
    }

}

/*
 * Checks InputSanitizer's two modes. Mode 0 trims the input. Mode 1 forwards only all-digit input
 * of at most six characters. Rejected input never reaches the callback.
 */
package app.notifications

import org.junit.Assert.assertEquals
import org.junit.Test

class InputSanitizerTest {
    /**
     * Collects whatever the sanitizer hands to its callback, so an empty list means the input was
     * rejected.
     */
    private fun accepted(mode: Int, input: String): List<String> {
        val seen = mutableListOf<String>()
        InputSanitizer({ seen += it }, mode).invoke(input)
        return seen
    }

    @Test
    fun emailModeTrims() {
        assertEquals(listOf("a@b.c"), accepted(0, "  a@b.c "))
    }

    @Test
    fun codeModeTakesUpToSixDigitsOnly() {
        assertEquals(listOf("123456"), accepted(1, "123456"))
        assertEquals(emptyList<String>(), accepted(1, "1234567"))
        assertEquals(emptyList<String>(), accepted(1, "12a4"))
    }
}

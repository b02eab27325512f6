// AnnotatedString helpers Compose keeps internal, through its public API: spansInRange is the span
// styles of subSequence(start, end); intersects tells whether two ranges share offsets or one holds the other.
package text

import androidx.compose.ui.text.AnnotatedString

object RichTextKt {
    val emptyText = AnnotatedString("")

    fun spansInRange(text: AnnotatedString, start: Int, end: Int): List<AnnotatedString.Range<*>> =
        text.subSequence(start, end).spanStyles

    fun intersects(lStart: Int, lEnd: Int, rStart: Int, rEnd: Int): Boolean =
        maxOf(lStart, rStart) < minOf(lEnd, rEnd) || (lStart <= rStart && rEnd <= lEnd) || (rStart <= lStart && lEnd <= rEnd)
}

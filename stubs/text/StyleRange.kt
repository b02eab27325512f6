// Joins text.StyleRange to Compose's AnnotatedString.Range, whose constructor takes the item first.
package text

import androidx.compose.ui.text.AnnotatedString

typealias StyleRange = AnnotatedString.Range<Any?>

fun StyleRange(start: Int, end: Int, item: Any?): AnnotatedString.Range<Any?> = AnnotatedString.Range(item, start, end)

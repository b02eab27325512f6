// Joins text.ParagraphStyleSpec to Compose's ParagraphStyle: align, direction, indent and motion are
// its textAlign, textDirection, textIndent and textMotion.
package text

import androidx.compose.ui.text.ParagraphStyle

typealias ParagraphStyleSpec = ParagraphStyle

val ParagraphStyle.align get() = textAlign

val ParagraphStyle.direction get() = textDirection

val ParagraphStyle.indent get() = textIndent

val ParagraphStyle.motion get() = textMotion

// Joins text.TextStyleSpec to Compose's TextStyle: paragraphStyle and spanStyle are its
// toParagraphStyle() and toSpanStyle(), DEFAULT is TextStyle.Default.
package text

import androidx.compose.ui.text.TextStyle

typealias TextStyleSpec = TextStyle

val TextStyle.paragraphStyle get() = toParagraphStyle()

val TextStyle.spanStyle get() = toSpanStyle()

val TextStyle.Companion.DEFAULT get() = Default

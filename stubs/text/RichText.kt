// Joins text.RichText to Compose's AnnotatedString: paragraphRanges are its paragraphStyles,
// spanRanges() its spanStyles; the four-argument form is the public (text, spanStyles) constructor.
@file:JvmName("RichTextJoins")

package text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

typealias RichText = AnnotatedString

/**
 * Paragraph styles and annotations are dropped, so only span styles reach the AnnotatedString.
 */
@Suppress("UNCHECKED_CAST")
fun RichText(text: String, spans: List<*>?, paragraphs: List<*>?, annotations: List<*>?): AnnotatedString =
    AnnotatedString(text, (spans ?: emptyList<Any>()) as List<AnnotatedString.Range<SpanStyle>>)

val AnnotatedString.paragraphRanges: List<Any?>? get() = paragraphStyles

fun AnnotatedString.spanRanges(): List<AnnotatedString.Range<SpanStyle>> = spanStyles

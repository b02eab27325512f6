// Joins platformtext.AndroidParagraphMeasure to Compose's AndroidParagraphIntrinsics (internal),
// made through the public ParagraphIntrinsics factory.
package platformtext

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import text.ParagraphMeasure

@Suppress("UNCHECKED_CAST")
class AndroidParagraphMeasure(
    text: String,
    style: TextStyle,
    spanStyles: List<*>,
    placeholders: List<*>,
    fontResolver: FontFamily.Resolver,
    density: Density,
) : ParagraphMeasure {
    /**
     * Unchecked casts test no elements; a wrong element type fails only when the intrinsics read
     * it.
     */
    private val intrinsics = ParagraphIntrinsics(
        text, style, spanStyles as List<AnnotatedString.Range<SpanStyle>>,
        placeholders as List<AnnotatedString.Range<Placeholder>>, density, fontResolver
    )

    override fun minWidth() = intrinsics.minIntrinsicWidth

    override fun maxWidth() = intrinsics.maxIntrinsicWidth

    override fun isStale() = intrinsics.hasStaleResolvedFonts
}

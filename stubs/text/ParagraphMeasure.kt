// Joins text.ParagraphMeasure to Compose's ParagraphIntrinsics: minWidth(), maxWidth() and isStale()
// are its minIntrinsicWidth, maxIntrinsicWidth and hasStaleResolvedFonts.
package text

import androidx.compose.ui.text.ParagraphIntrinsics

interface ParagraphMeasure : ParagraphIntrinsics {
    fun minWidth(): Float

    fun maxWidth(): Float

    fun isStale(): Boolean

    override val minIntrinsicWidth: Float get() = minWidth()

    override val maxIntrinsicWidth: Float get() = maxWidth()

    override val hasStaleResolvedFonts: Boolean get() = isStale()
}

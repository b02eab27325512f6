// The lazy widths of a multi-paragraph text: the widest paragraph's minimum (kind 1) or maximum
// (kind 0) intrinsic width, 0 without paragraphs.
package text

import app.core.FrameMetricsTracker

class IntrinsicWidthLambda(private val owner: FrameMetricsTracker, private val kind: Int) : () -> Number {
    override fun invoke(): Number = (owner.entries as List<*>).maxOfOrNull {
        val intrinsics = (it as ParagraphEntry).intrinsics
        if (kind == 1) intrinsics.minWidth() else intrinsics.maxWidth()
    } ?: 0f
}

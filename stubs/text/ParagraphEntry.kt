// One paragraph's intrinsics and its range in the whole text (Compose's ParagraphIntrinsicInfo is internal).
package text

class ParagraphEntry(@JvmField val intrinsics: ParagraphMeasure, @JvmField val startIndex: Int, @JvmField val endIndex: Int)

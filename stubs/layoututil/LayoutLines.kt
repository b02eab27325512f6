// The line of an offset, where upstream picks the earlier line at a line boundary (Compose's
// LayoutCompat helper for this is internal).
package layoututil

import android.text.Layout

object LayoutLines {
    fun lineForOffset(layout: Layout, offset: Int, upstream: Boolean): Int {
        if (offset <= 0) return 0
        if (offset >= layout.text.length) return layout.lineCount - 1
        val line = layout.getLineForOffset(offset)
        return if (upstream && offset == layout.getLineStart(line)) line - 1 else line
    }
}

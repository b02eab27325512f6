// Joins units.PackedSize to Compose's IntSize: packed is its width and height in one Long
// (width high, height low), the value PackedSize(packed) takes back.
package units

import androidx.compose.ui.unit.IntSize

typealias PackedSize = IntSize

val IntSize.packed: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

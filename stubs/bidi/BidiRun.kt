// A run of one direction on a line (Compose's layout helper keeps its own private).
package bidi

data class BidiRun(val start: Int, val end: Int, val isRtl: Boolean)

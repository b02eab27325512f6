// Joins a1.g_2(value) to androidx.compose.ui.text.style.TextAlign, boxed (1 = Left ... 6 = End).
package a1

import androidx.compose.ui.text.style.TextAlign

/**
 * Any value outside 1 to 5, TextAlign.Unspecified included, gives End here.
 */
fun g_2(value: Int): Any = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    else -> TextAlign.End
}

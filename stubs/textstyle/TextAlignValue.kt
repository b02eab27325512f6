// Joins textstyle.TextAlignValue(value) to androidx.compose.ui.text.style.TextAlign, boxed (a1.g_2).
package textstyle

fun TextAlignValue(value: Int): Any = a1.g_2(value)

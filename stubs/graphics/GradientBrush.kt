// Joins graphics.GradientBrush(colors, start, end) to Brush.linearGradient, as app.graphics.E_2.
package graphics

fun GradientBrush(colors: List<*>, start: Long, end: Long) = app.graphics.E_2(colors, start, end)

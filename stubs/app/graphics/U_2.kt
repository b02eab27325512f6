// Joins app.graphics.U_2 to androidx.compose.ui.graphics.Brush.
package app.graphics

typealias U_2 = androidx.compose.ui.graphics.Brush

// Joins app.graphics.K_2 to androidx.compose.ui.graphics.Path.
package app.graphics

typealias K_2 = androidx.compose.ui.graphics.Path

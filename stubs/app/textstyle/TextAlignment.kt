// Joins app.textstyle.TextAlignment.Center, which the bottom bar passes as Text's fontWeight, to
// androidx.compose.ui.text.font.FontWeight.Medium.
package app.textstyle

import androidx.compose.ui.text.font.FontWeight

object TextAlignment {
    @JvmField
    val Center: FontWeight = FontWeight.Medium
}

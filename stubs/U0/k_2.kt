// Joins U0.k_2 to androidx.compose.ui.text.font.FontWeight's constants (g = SemiBold, h = Bold, i = Black).
package U0

import androidx.compose.ui.text.font.FontWeight

object k_2 {
    @JvmField
    val g: FontWeight = FontWeight.SemiBold

    @JvmField
    val h: FontWeight = FontWeight.Bold

    @JvmField
    val i: FontWeight = FontWeight.Black
}

// Joins app.graphics.ColorValue to androidx.compose.ui.graphics.Color's constants, as packed values.
package app.graphics

import androidx.compose.ui.graphics.Color

object ColorValue {
    @JvmField
    val Unspecified: Long = Color.Unspecified.value.toLong()

    // The bottom bar's container colour
    @JvmField
    val Default: Long = Color.White.value.toLong()
}

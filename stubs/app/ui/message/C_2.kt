// Joins app.ui.message.C_2.c to androidx.compose.ui.geometry.Offset(x, y) in its packed form (ui-util's packFloats).
package app.ui.message

object C_2 {
    @JvmStatic
    fun c(x: Float, y: Float): Long = androidx.compose.ui.util.packFloats(x, y)
}

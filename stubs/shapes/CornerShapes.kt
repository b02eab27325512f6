// Joins shapes.CornerShapes.rounded(size) to RoundedCornerShape(size.dp) (J.e_2).
package shapes

object CornerShapes {
    @JvmStatic
    fun rounded(size: Float) = J.e_2.a(size)
}

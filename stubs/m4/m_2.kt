// Joins m4.m_2.f to androidx.compose.ui.geometry.Size(width, height) in its packed Long form.
package m4

import androidx.compose.ui.util.packFloats

object m_2 {
    fun f(width: Float, height: Float): Long = packFloats(width, height)
}

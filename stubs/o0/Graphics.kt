// Joins package o0 to androidx.compose.ui.graphics: t_2.d = Color.White, m_2(color, mode, native) =
// ColorFilter.tint(color, blendMode), n_2.a.a(color, mode) = the platform BlendModeColorFilter (API 29+).
package o0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb

object t_2 {
    val d: Color = Color.White
}

@Suppress("UNUSED_PARAMETER")
fun m_2(color: Long, blendMode: Int, nativeFilter: android.graphics.ColorFilter): ColorFilter =
    ColorFilter.tint(Color(color.toULong()), blendMode(blendMode))

object n_2 {
    @JvmField
    val a = Helper

    object Helper {
        fun a(color: Long, blendMode: Int): android.graphics.ColorFilter =
            android.graphics.BlendModeColorFilter(
                Color(color.toULong()).toArgb(), if (blendMode == 5) android.graphics.BlendMode.SRC_IN else android.graphics.BlendMode.SRC_OVER,
            )
    }
}

// The callers pass 5, BlendMode.SrcIn
internal fun blendMode(value: Int): BlendMode = if (value == 5) BlendMode.SrcIn else BlendMode.SrcOver

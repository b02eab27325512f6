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

/**
 * The given platform filter is ignored, and a new tint ColorFilter is built from the colour and
 * mode.
 */
@Suppress("UNUSED_PARAMETER")
fun m_2(color: Long, blendMode: Int, nativeFilter: android.graphics.ColorFilter): ColorFilter =
    ColorFilter.tint(Color(color.toULong()), blendMode(blendMode))

object n_2 {
    @JvmField
    val a = Helper

    object Helper {
        /**
         * Only SRC_IN or SRC_OVER can come out here: any mode but 5 gives SRC_OVER.
         */
        fun a(color: Long, blendMode: Int): android.graphics.ColorFilter =
            android.graphics.BlendModeColorFilter(
                Color(color.toULong()).toArgb(), if (blendMode == 5) android.graphics.BlendMode.SRC_IN else android.graphics.BlendMode.SRC_OVER,
            )
    }
}

// The callers pass 5, BlendMode.SrcIn
internal fun blendMode(value: Int): BlendMode = if (value == 5) BlendMode.SrcIn else BlendMode.SrcOver

// j = AndroidPath (a = its platform path, b and c = the rect and radii it caches; R8 opened them to
// DrawHelpers' path helpers), h_2 = ImageBitmap, m_2 = ColorFilter
typealias j = androidx.compose.ui.graphics.AndroidPath
typealias h_2 = androidx.compose.ui.graphics.ImageBitmap
typealias m_2 = ColorFilter

val j.a: android.graphics.Path get() = internalPath

var j.b: android.graphics.RectF?
    get() = pathField("rectF").get(this) as android.graphics.RectF?
    set(value) = pathField("rectF").set(this, value)

var j.c: FloatArray?
    get() = pathField("radii").get(this) as FloatArray?
    set(value) = pathField("radii").set(this, value)

private fun pathField(name: String) = j::class.java.getDeclaredField(name).apply { isAccessible = true }

// Joins colors.ColorMath to androidx.core's ColorUtils: blend is blendARGB (ratio in the middle).
package colors

import androidx.core.graphics.ColorUtils

object ColorMath {
    @JvmStatic fun blend(from: Int, ratio: Float, to: Int): Int = ColorUtils.blendARGB(from, to, ratio)
}

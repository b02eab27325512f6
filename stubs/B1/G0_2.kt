// Joins B1.G0_2 (WindowInsetsControllerCompat.Impl20, R8 dropped its compat controller) to
// androidx.core.view.WindowInsetsControllerCompat; c0 is setAppearanceLightStatusBars.
package B1

import android.view.Window
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.WindowInsetsControllerCompat

@Suppress("UNUSED_PARAMETER")
open class G0_2(window: Window, keyboard: SoftwareKeyboardControllerCompat) {
    /**
     * Ignores keyboard, which androidx's Impl20 keeps to show or hide the IME.
     */
    private val controller = WindowInsetsControllerCompat(window, window.decorView)

    fun c0(light: Boolean) {
        controller.isAppearanceLightStatusBars = light
    }
}

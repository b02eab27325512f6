package app.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import app.auth.ui.DispatchingAction
import composition.compose

object StatusBarStyle {
    /**
     * Sets dark (light = true) or light status-bar icons on the window showing this screen, after
     * every composition that reaches it.
     */
    @JvmStatic
    fun apply(changed: Int, composer: Composer, light: Boolean) = composer.compose {
        val view = LocalView.current
        SideEffect { DispatchingAction(view, light).invoke() }
    }
}

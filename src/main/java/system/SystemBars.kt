/*
 * Sets the status bar icon style after each successful composition: the SideEffect runs
 * DispatchingAction with the composition's view and lightBars once the frame commits.
 */
package system

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import app.auth.ui.DispatchingAction
import composition.compose

/** Sets the status bar's icons for the screen being shown: dark on a light screen, light on a dark one. */
object SystemBars {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun apply(changed: Int, composer: Composer, lightBars: Boolean) = composer.compose {
        val view = LocalView.current
        SideEffect { DispatchingAction(view, lightBars).invoke() }
    }
}

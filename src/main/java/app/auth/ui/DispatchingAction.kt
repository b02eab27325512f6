/*
 * Wraps one of three deferred actions in a single no-argument function, chosen by kind. Kind 0
 * runs a stored callback only when enabled. Kind 1 navigates to one of two routes depending on the
 * flag. Any other kind treats target as a View, builds a window controller matching the running
 * API level and passes it the flag. The View constructor fixes kind at 2, and the other
 * constructor takes kind from the caller.
 */
package app.auth.ui

import B1.G0_2
import B1.H0_2
import B1.I0
import B1.K0_2
import B1.L0_2
import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.view.SoftwareKeyboardControllerCompat

class DispatchingAction : () -> Any {
    @JvmField
    val kind: Int

    @JvmField
    val target: Any

    @JvmField
    val enabled: Boolean

    constructor(target: View, enabled: Boolean) {
        kind = 2
        this.target = target
        this.enabled = enabled
    }

    constructor(enabled: Boolean, target: Function<*>, kind: Int) {
        this.kind = kind
        this.enabled = enabled
        this.target = target
    }

    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                if (enabled) (target as () -> Any?).invoke()
                return Unit
            }
            1 -> {
                val navigate = target as (String) -> Any?
                if (enabled) {
                    navigate("notifications")
                } else {
                    navigate("login")
                }
                return Unit
            }
            else -> {
                val view = target as View
                // Requires the view's context to be an Activity; any other context makes this cast
                // throw ClassCastException.
                val window = (view.context as Activity).window
                val controller = SoftwareKeyboardControllerCompat(view)
                val api = Build.VERSION.SDK_INT
                // Pick the insets controller implementation matching the platform level
                val insets = when {
                    api >= 35 -> L0_2(window, controller)
                    api >= 30 -> K0_2(window, controller)
                    api >= 26 -> I0(window, controller)
                    api >= 23 -> H0_2(window, controller)
                    else -> G0_2(window, controller)
                }
                insets.c0(enabled)
                return Unit
            }
        }
    }
}

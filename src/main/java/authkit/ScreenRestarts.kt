/*
 * Each class captures a screen's arguments and its changed flags, and on invoke casts the composer
 * and calls that screen again with the flags converted after setting bit 0.
 */
package authkit

import androidx.compose.runtime.Composer
import app.auth.ui.showSendCodeScreen
import app.auth.ui.showSetPasswordScreen
import app.auth.ui.showSplashScreen
import app.auth.ui.showVerifyCodeScreen

// Restart blocks of the account screens: recomposition calls the screen again with its arguments.

/** kind 3: the send-code screen (onCodeSent, onLinkClick, onBack); kind 4: the verify screen (email, onValidated, onBack). */
class ScreenRestart(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, force: Any?): Any? {
        // changed or 1 sets the lowest bit before the conversion; for example changed 4 becomes 5.
        val flags = V.d_2.U(changed or 1)
        // Only kind 3 draws the send-code screen; any other kind, 4 or not, draws the verify
        // screen and casts first to String.
        if (kind == 3) {
            showSendCodeScreen(first as G4.c_2, second as G4.a_2, third as G4.a_2, composer as Composer, flags)
        } else {
            showVerifyCodeScreen(first as String, second as G4.e_2, third as G4.a_2, composer as Composer, flags)
        }
        return Unit
    }
}

/**
 * Restart block for the new-password screen, carrying email, code and both callbacks.
 */
class SetPasswordScreenRestart(
    private val email: String,
    private val code: String,
    private val onComplete: G4.a_2,
    private val onBack: G4.a_2,
    private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        showSetPasswordScreen(email, code, onComplete, onBack, composer as Composer, V.d_2.U(changed or 1))
        return Unit
    }
}

/** kind 5: the splash screen. */
class CallbackRestart(private val onInitialized: G4.a_2, private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * This block always redraws the splash screen, whatever kind holds.
     */
    override fun invoke(composer: Any?, force: Any?): Any? {
        showSplashScreen(onInitialized, composer as Composer, V.d_2.U(changed or 1))
        return Unit
    }
}

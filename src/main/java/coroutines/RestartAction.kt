/*
 * Recomposes AppScreens.StatusCard, passing the captured changed flags with bit 0 set through the
 * conversion.
 */
package coroutines

import androidx.compose.runtime.Composer
import app.ui.main.AppScreens

/** The status card's restart block (kind 11). */
class RestartAction(private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        AppScreens.StatusCard(V.d_2.U(changed or 1), composer as Composer)
        return Unit
    }
}

/*
 * Exposes ButtonLabelContent as the splash's retry label, reachable as a static field.
 */
package splash

import app.startup.ButtonLabelContent

/** The splash's button labels. */
object SplashContents {
    @JvmField
    val retryLabel: Any = ButtonLabelContent
}

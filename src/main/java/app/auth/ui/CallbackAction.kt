/*
 * Lets a click callback be stored and passed as a () -> Unit object.
 */
package app.auth.ui

/** A card button's click: runs the callback. */
class CallbackAction(private val onClick: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = onClick()
}

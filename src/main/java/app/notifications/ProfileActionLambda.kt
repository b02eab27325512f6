/*
 * One click handler for all profile rows: kind selects the route string passed to navigate, where
 * 1 to 3 pick settings, support and desktop and any other value picks about.
 */
package app.notifications

/** A profile row's click: navigates to the row's page. */
@Suppress("UNCHECKED_CAST")
class ProfileActionLambda(private val navigate: Function1<Nothing, Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        (navigate as (String) -> Any?)(
            when (kind) {
                1 -> "settings"
                2 -> "support"
                3 -> "desktop"
                else -> "about"
            }
        )
        return Unit
    }
}

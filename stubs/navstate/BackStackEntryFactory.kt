// Joins navstate.BackStackEntryFactory.create to NavBackStackEntry.create.
package navstate

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

object BackStackEntryFactory {
    /**
     * Other create parameters keep their defaults.
     */
    fun create(context: Context?, destination: NavDestination, arguments: Bundle?): NavBackStackEntry =
        NavBackStackEntry.create(context, destination, arguments)
}

// Stands for the app's merged navArgument lambda (kind 27: { type = NavType.StringType }) applied to an
// androidx.navigation.NavArgumentBuilder.
package view

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class NavArgumentLambda(private val kind: Int) {
    @JvmField
    val builder = NavArgumentBuilder()

    fun configure() {
        builder.type = NavType.StringType
    }
}

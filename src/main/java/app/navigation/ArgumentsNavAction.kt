package app.navigation

import functions.ApiCall
import androidx.navigation.NavController

/**
 * Two-value step of the auth flows: index 0 opens reset_pwd with the email and the verified code,
 * any other index opens register_validate with the email and the password.
 */
class ArgumentsNavAction(
    val navController: NavController,
    val index: Int,
) : ApiCall {
    override fun invoke(email: Any?, second: Any?): Any {
        val route = if (index == 0) "reset_pwd/" else "register_validate/"
        navController.navigate(route + email + "/" + second, null)
        return Unit
    }
}

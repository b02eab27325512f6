/*
 * matches() requires the whole string to fit Android's email pattern, so leading or trailing
 * spaces make it fail.
 */
package app.util

import android.util.Patterns

/** Checks the form of an email address before the account forms send it. */
object EmailValidator {
    @JvmStatic
    fun isValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

/*
 * Both values come from invoking a ServiceProvider built with 5 or 6.
 */
package app.util

import app.core.ServiceProvider

// Version name and build number as ServiceProvider hands them out (the manifest's 2.0.0 and 200).
fun appVersionName(): String = ServiceProvider(5)() as String

/**
 * toInt throws NumberFormatException if that string is not a whole number.
 */
fun buildVersionCode(): Int = (ServiceProvider(6)() as String).toInt()

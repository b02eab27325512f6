// Joins app.dispatch.ComposerConstants.Empty to androidx.compose.runtime.Composer.Empty.
package app.dispatch

import androidx.compose.runtime.Composer

object ComposerConstants {
    @JvmField
    val Empty: Any = Composer.Empty
}

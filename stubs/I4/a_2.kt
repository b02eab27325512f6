// Joins I4.a_2 (an R8-merged holder): w0 = the Resources pluralStringResource reads (LocalContext's),
// n0 = kotlin.io's File.normalize().
package I4

import android.content.res.Resources
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import V.k
import java.io.File

object a_2 {
    /**
     * Unlike Compose's resources(), it never reads LocalConfiguration.
     */
    @JvmStatic
    fun w0(composer: Composer): Resources = composer.k(LocalContext).resources

    @JvmStatic
    fun n0(file: File): File = file.normalize()
}

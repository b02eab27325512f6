// Joins S.e_2 to androidx.compose.material3.ButtonDefaults: a = ContentPadding, a(container, content, ...) =
// buttonColors(containerColor, contentColor).
package S

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import composition.compose

object e_2 {
    @JvmField
    val a: PaddingValues = ButtonDefaults.ContentPadding

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(containerColor: Long, contentColor: Long, disabledContainerColor: Long, composer: Composer, changed: Int): ButtonColors {
        var colors: ButtonColors? = null
        // The disabledContainerColor argument is ignored, so disabled buttons get Compose's
        // default container colour.
        composer.compose { colors = ButtonDefaults.buttonColors(Color(containerColor.toULong()), Color(contentColor.toULong())) }
        return colors!!
    }
}

// Joins S.y_2.a to androidx.compose.material3.Icon(painter, contentDescription, modifier, tint).
package S

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import composition.compose

object y_2 {
    /**
     * A null modifier becomes the empty Modifier, and the changed argument is never passed on to
     * Icon.
     */
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        composer.compose { Icon(painter, contentDescription, modifier ?: Modifier, Color(tint.toULong())) }
}

// Joins drawables.PainterResources.load to androidx.compose.ui.res.painterResource (B2.f_2.G).
package drawables

import androidx.compose.runtime.Composer

object PainterResources {
    @JvmStatic
    fun load(id: Int, flags: Int, composer: Composer) = B2.f_2.G(id, flags, composer)
}

/*
 * Turns a country code into a flag bitmap at composition time, looking the drawable up by name and
 * returning null when it does not exist.
 */
package app.ui.locations

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource

/** Country flags, drawn from the drawables named flag_<iso code>. */
internal object FlagResources {
    // Null for a country without a flag drawable; LocationItem then keeps the space empty
    @Composable
    fun flag(countryCode: String): ImageBitmap? {
        val context = LocalContext.current
        // Lowercasing lets "US" and "us" resolve to the same drawable name.
        val id = context.resources.getIdentifier("flag_" + countryCode.lowercase(), "drawable", context.packageName)
        return if (id != 0) ImageBitmap.imageResource(id) else null
    }
}

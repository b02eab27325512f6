// Joins measure.ScaleModes.imageScale to androidx.compose.ui.layout.ContentScale.Crop.
package measure

import androidx.compose.ui.layout.ContentScale

object ScaleModes {
    @JvmField
    val imageScale: ContentScale = ContentScale.Crop
}

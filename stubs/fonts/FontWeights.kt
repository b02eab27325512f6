// Joins fonts.FontWeights.titleWeight to androidx.compose.ui.text.font.FontWeight.Bold.
package fonts

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField
    val titleWeight: FontWeight = FontWeight.Bold
}

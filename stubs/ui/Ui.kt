// Joins the invented package ui to androidx.compose.ui: Alignments (Column's CenterHorizontally, Box's Center,
// Row's CenterVertically), Materializer.materialize, ModifierRoot.root = Modifier.
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Alignments {
    @JvmField
    val columnAlignment: Alignment.Horizontal = h0.b_2.p

    @JvmField
    val boxAlignment: Alignment = h0.b_2.h

    @JvmField
    val rowAlignment: Alignment.Vertical = h0.b_2.n
}

object Materializer {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = h0.a_2.c(composer, modifier)
}

object ModifierRoot {
    @JvmField
    val root: Modifier = Modifier
}

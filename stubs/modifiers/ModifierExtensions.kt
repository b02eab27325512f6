// Joins modifiers.ModifierExtensions to Modifier.verticalScroll, rememberScrollState and Modifier.clip (j3.e_2).
package modifiers

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object ModifierExtensions {
    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = j3.e_2.q0(modifier, state)

    @JvmStatic
    fun rememberScrollState(composer: Composer): ScrollState = j3.e_2.d0(composer)

    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = j3.e_2.l(modifier, shape)
}

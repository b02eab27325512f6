// Joins j3.e_2 to foundation and ui modifiers and the Dialog: q0 = Modifier.verticalScroll(state),
// d0 = rememberScrollState(), l = Modifier.clip(shape), c = androidx.compose.ui.window.Dialog.
package j3

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import composition.compose

object e_2 {
    @JvmStatic
    fun q0(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @JvmStatic
    fun d0(composer: Composer): ScrollState {
        var state: ScrollState? = null
        composer.compose { state = rememberScrollState() }
        // Unlike rememberScrollState, this throws NullPointerException when compose returns
        // without running its block.
        return state!!
    }

    @JvmStatic
    fun l(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    // bit 1 of defaults: properties keeps its default
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun c(onDismissRequest: () -> Any?, properties: DialogProperties?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { Dialog({ onDismissRequest() }, properties ?: DialogProperties(), content as @Composable () -> Unit) }
}

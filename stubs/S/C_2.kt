// Joins S.C_2 to androidx.compose.material3's buttons: a = Button(onClick, colors, content), e = TextButton(onClick,
// contentPadding, content), c = IconButton(onClick, content). R8 specialised them to their enabled form.
package S

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composition.compose

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
object C_2 {
    @JvmStatic
    fun a(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: ButtonColors, elevation: Any?,
        border: Any?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = composer.compose {
        // Only onClick, modifier, colors and content reach Compose, so enabled, shape, elevation
        // and border are ignored and the button is always enabled.
        Button({ onClick() }, modifier ?: Modifier, colors = colors, content = content as @Composable RowScope.() -> Unit)
    }

    @JvmStatic
    fun e(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, contentPadding: PaddingValues,
        content: Any, composer: Composer, changed: Int,
    ) = composer.compose {
        // The enabled, shape and colors arguments are ignored here.
        TextButton({ onClick() }, modifier ?: Modifier, contentPadding = contentPadding, content = content as @Composable RowScope.() -> Unit)
    }

    @JvmStatic
    fun c(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: Any?, content: Any, composer: Composer, changed: Int,
        default: Int,
    ) = composer.compose { IconButton({ onClick() }, modifier ?: Modifier, content = content as @Composable () -> Unit) }
}

// Joins the invented package app.material.* to androidx.compose.material3 (Scaffold, NavigationBar, Text, Icon).
// R8 dropped the default masks of Scaffold and NavigationBar: a null or zero argument takes the default.
package app.material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import composition.compose
import composition.composableOf

object Scaffold {
    private val none: @Composable () -> Unit = {}

    @JvmStatic
    fun show(
        modifier: Modifier?,
        topBar: Any?,
        bottomBar: Any?,
        snackbarHost: Any?,
        floatingActionButton: Any?,
        floatingActionButtonPosition: Int,
        containerColor: Long,
        contentColor: Long,
        contentWindowInsets: WindowInsets?,
        content: Any,
        composer: Composer,
        changed: Int,
    ) = composer.compose {
        val container = if (containerColor != 0L) Color(containerColor.toULong()) else MaterialTheme.colorScheme.background
        // floatingActionButtonPosition is not passed on, so the button always takes Scaffold's
        // default FabPosition.End, whatever the caller asks.
        androidx.compose.material3.Scaffold(
            modifier ?: Modifier,
            composableOf(topBar ?: none),
            composableOf(bottomBar ?: none),
            composableOf(snackbarHost ?: none),
            composableOf(floatingActionButton ?: none),
            containerColor = container,
            contentColor = if (contentColor != 0L) Color(contentColor.toULong()) else contentColorFor(container),
            contentWindowInsets = contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets,
            content = composableOf<@Composable (PaddingValues) -> Unit>(content),
        )
    }
}

// The bottom navigation bar
object NavigationBar {
    @JvmStatic
    fun show(
        modifier: Modifier?,
        containerColor: Long,
        contentColor: Long,
        tonalElevation: Float,
        windowInsets: WindowInsets?,
        content: Any,
        composer: Composer,
        changed: Int,
    ) = composer.compose {
        val container = Color(containerColor.toULong())
        androidx.compose.material3.NavigationBar(
            modifier ?: Modifier,
            container,
            if (contentColor != 0L) Color(contentColor.toULong()) else MaterialTheme.colorScheme.contentColorFor(container),
            tonalElevation.dp,
            windowInsets ?: NavigationBarDefaults.windowInsets,
            composableOf<@Composable RowScope.() -> Unit>(content),
        )
    }
}

object TextDisplay {
    @JvmStatic
    fun show(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = S.a1_2.b(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, changed1, default,
    )
}

object Icon {
    @JvmStatic
    fun show(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        S.y_2.a(painter, contentDescription, modifier, tint, composer, changed)
}

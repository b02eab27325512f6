// Merged static holder: w is the app's own one-time-key pick for app.crypto.OlmCryptoUtil;
// b joins to androidx.compose.foundation.Image(painter, ...).
package io.sentry.config

import androidx.compose.foundation.Image
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import composition.compose

object a_2 {
    /** The one Curve25519 key a server needs to open an outbound session: the first one listed. */
    @JvmStatic
    fun w(oneTimeKeys: Map<*, *>): String? = (oneTimeKeys["curve25519"] as? Map<*, *>)?.values?.firstOrNull() as String?

    // bit n of default set: Image's parameter n takes its default
    @JvmStatic
    fun b(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = composer.compose {
        Image(
            painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit,
            if (default and 32 != 0) 1f else alpha, colorFilter,
        )
    }
}

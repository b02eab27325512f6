// Joins S.B0_2 to androidx.compose.material3's progress indicators: a = the indeterminate
// CircularProgressIndicator, b = LinearProgressIndicator(progress, ..., gapSize, drawStopIndicator).
package S

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import composition.compose

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
object B0_2 {
    @JvmStatic
    fun a(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int) =
        a(modifier, Color(color.toULong()), strokeWidth.dp, trackColor, strokeCap, composer, changed)

    fun a(modifier: Modifier, color: Color, strokeWidth: Dp, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int) =
        composer.compose {
            // Here trackColor 0L, which is Color.Transparent, gives the default track, unlike
            // Compose.
            CircularProgressIndicator(
                modifier, color, strokeWidth,
                if (trackColor == 0L) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
                cap(strokeCap, ProgressIndicatorDefaults.CircularIndeterminateStrokeCap),
            )
        }

    @JvmStatic
    fun b(
        progress: () -> Float, modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
        drawStopIndicator: Any?, composer: Composer, changed: Int,
    ) = composer.compose {
        // A gapSize of 0f gives the default gap, and drawStopIndicator is ignored.
        LinearProgressIndicator(
            progress, modifier, Color(color.toULong()), Color(trackColor.toULong()), cap(strokeCap, ProgressIndicatorDefaults.LinearStrokeCap),
            if (gapSize == 0f) ProgressIndicatorDefaults.LinearIndicatorTrackGapSize else gapSize.dp,
        )
    }

    // StrokeCap's values: 1 = Round, 2 = Square; the callers' 0 leaves the indicator's default
    private fun cap(value: Int, default: StrokeCap) = when (value) {
        // StrokeCap.Butt is also 0, so it never reaches Compose here.
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> default
    }
}

/*
 * Checks that ColorSpaceMapper converts both ways between Compose and android.graphics color
 * spaces. Named spaces must map to the platform's shared instances by identity. A custom RGB space
 * must keep its primaries, white point and transfer curve through a round trip.
 */
package app.graphics

import android.graphics.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.compose.ui.graphics.colorspace.WhitePoint
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ColorSpaceMapperTest {
    @Test
    fun namedSpacesMapToTheSharedInstances() {
        // assertSame checks identity, so the mapper must return the instance from ColorSpace.get,
        // not an equal copy.
        assertSame(ColorSpace.get(ColorSpace.Named.DISPLAY_P3), ColorSpaceMapper.toAndroidColorSpace(ColorSpaces.DisplayP3))
        assertSame(ColorSpaces.Bt2020, ColorSpaceMapper.fromAndroidColorSpace(ColorSpace.get(ColorSpace.Named.BT2020)))
    }

    @Test
    fun customSpaceKeepsPrimariesWhitePointAndCurve() {
        // These are x, y pairs for the red, green and blue primaries in turn.
        val primaries = floatArrayOf(0.68f, 0.32f, 0.265f, 0.69f, 0.15f, 0.06f)
        // The arguments are gamma, a, b, c and d in that order, with gamma 2.2.
        val curve = TransferParameters(2.2, 1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045)
        val compose = Rgb("custom", primaries, WhitePoint(0.3127f, 0.329f), curve)

        val android = ColorSpaceMapper.toAndroidColorSpace(compose) as ColorSpace.Rgb
        // A 1e-4 tolerance allows for float rounding in the conversion.
        assertArrayEquals(primaries, android.primaries, 1e-4f)
        assertArrayEquals(floatArrayOf(0.3127f, 0.329f), android.whitePoint, 1e-4f)
        assertEquals(2.2, android.transferParameters!!.g, 1e-9)

        val back = ColorSpaceMapper.fromAndroidColorSpace(android) as Rgb
        // TransferParameters is compared with equals, so each double must come back unchanged.
        assertEquals(curve, back.transferParameters)
        // Mapping the same color to XYZ through both spaces checks that the whole space matches,
        // not just its stored fields.
        assertArrayEquals(compose.toXyz(0.5f, 0.25f, 0.75f), back.toXyz(0.5f, 0.25f, 0.75f), 1e-4f)
    }
}

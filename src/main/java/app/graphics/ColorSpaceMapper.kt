/*
 * Converts color spaces between Compose's model and android.graphics.ColorSpace in both
 * directions, without keeping any state. Predefined spaces are matched one by one and mapped to
 * their counterpart in the other API. Any other RGB space is rebuilt from its name, primaries and
 * white point. Its transfer curve is copied as parametric transfer parameters when it has them,
 * and otherwise wrapped as OETF/EOTF functions. Anything that is neither predefined nor RGB falls
 * back to sRGB.
 */
package app.graphics

import android.graphics.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.compose.ui.graphics.colorspace.WhitePoint
import java.util.function.DoubleUnaryOperator
import androidx.compose.ui.graphics.colorspace.ColorSpace as ColorSpaceModel

/**
 * android.graphics.ColorSpace 与 Compose ColorSpace 之间的相互转换。
 */
object ColorSpaceMapper {

    // Convert a Compose ColorSpace -> android.graphics.ColorSpace
    fun toAndroidColorSpace(c: ColorSpaceModel): ColorSpace {
        // `when (c)` checks each predefined Compose space with equals, top to bottom. The first
        // match wins, so a predefined RGB space never reaches the generic `is Rgb` rebuild below.
        return when (c) {
            ColorSpaces.Srgb -> ColorSpace.get(ColorSpace.Named.SRGB)
            ColorSpaces.Aces -> ColorSpace.get(ColorSpace.Named.ACES)
            ColorSpaces.Acescg -> ColorSpace.get(ColorSpace.Named.ACESCG)
            ColorSpaces.AdobeRgb -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
            ColorSpaces.Bt2020 -> ColorSpace.get(ColorSpace.Named.BT2020)
            ColorSpaces.Bt709 -> ColorSpace.get(ColorSpace.Named.BT709)
            ColorSpaces.CieLab -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
            ColorSpaces.CieXyz -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
            ColorSpaces.DciP3 -> ColorSpace.get(ColorSpace.Named.DCI_P3)
            ColorSpaces.DisplayP3 -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
            ColorSpaces.ExtendedSrgb -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
            ColorSpaces.LinearExtendedSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
            ColorSpaces.LinearSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
            ColorSpaces.Ntsc1953 -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
            ColorSpaces.ProPhotoRgb -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
            ColorSpaces.SmpteC -> ColorSpace.get(ColorSpace.Named.SMPTE_C)
            is Rgb -> {
                // whitePoint: model -> xy float[]
                val wpAndroid: FloatArray = floatArrayOf(c.whitePoint.x, c.whitePoint.y)

                // transfer parameters: model -> ColorSpace.Rgb.TransferParameters (nullable)
                val tp = c.transferParameters?.let {
                    // The platform constructor takes gamma as its last argument, after a through
                    // f. The reverse mapping below has to move it to the front.
                    ColorSpace.Rgb.TransferParameters(it.a, it.b, it.c, it.d, it.e, it.f, it.gamma)
                }

                // prefer constructor with transfer parameters when available
                if (tp != null) {
                    // With parameters, the platform space keeps the exact parametric curve.
                    // Without them, the branch below wraps the Compose curves in
                    // DoubleUnaryOperator and takes the range from component 0 only.
                    ColorSpace.Rgb(
                        c.name,
                        c.getPrimaries(),
                        wpAndroid,
                        tp
                    )
                } else {
                    // fallback: construct with oetf/eotf functions
                    ColorSpace.Rgb(
                        c.name,
                        c.getPrimaries(),
                        wpAndroid,
                        DoubleUnaryOperator { x -> c.oetf(x) },
                        DoubleUnaryOperator { x -> c.eotf(x) },
                        c.getMinValue(0),
                        c.getMaxValue(0)
                    )
                }
            }
            else -> ColorSpace.get(ColorSpace.Named.SRGB)
        }
    }

    // Convert android.graphics.ColorSpace -> a Compose ColorSpace
    fun fromAndroidColorSpace(cs: ColorSpace): ColorSpaceModel {
        // Platform named spaces carry an id equal to their Named ordinal. Spaces built with a
        // public constructor have a negative id, so they match none of these branches and fall
        // through to the RGB rebuild.
        return when {
            cs.id == ColorSpace.Named.SRGB.ordinal -> ColorSpaces.Srgb
            cs.id == ColorSpace.Named.ACES.ordinal -> ColorSpaces.Aces
            cs.id == ColorSpace.Named.ACESCG.ordinal -> ColorSpaces.Acescg
            cs.id == ColorSpace.Named.ADOBE_RGB.ordinal -> ColorSpaces.AdobeRgb
            cs.id == ColorSpace.Named.BT2020.ordinal -> ColorSpaces.Bt2020
            cs.id == ColorSpace.Named.BT709.ordinal -> ColorSpaces.Bt709
            cs.id == ColorSpace.Named.CIE_LAB.ordinal -> ColorSpaces.CieLab
            cs.id == ColorSpace.Named.CIE_XYZ.ordinal -> ColorSpaces.CieXyz
            cs.id == ColorSpace.Named.DCI_P3.ordinal -> ColorSpaces.DciP3
            cs.id == ColorSpace.Named.DISPLAY_P3.ordinal -> ColorSpaces.DisplayP3
            cs.id == ColorSpace.Named.EXTENDED_SRGB.ordinal -> ColorSpaces.ExtendedSrgb
            cs.id == ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> ColorSpaces.LinearExtendedSrgb
            cs.id == ColorSpace.Named.LINEAR_SRGB.ordinal -> ColorSpaces.LinearSrgb
            cs.id == ColorSpace.Named.NTSC_1953.ordinal -> ColorSpaces.Ntsc1953
            cs.id == ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> ColorSpaces.ProPhotoRgb
            // Only ids of named spaces are listed here. A named platform space missing from this
            // list is handled by the generic branches below.
            cs.id == ColorSpace.Named.SMPTE_C.ordinal -> ColorSpaces.SmpteC
            // Only RGB spaces without a listed named id get here. Non-RGB spaces, such as a custom
            // Lab-like space, fall to the sRGB default.
            cs is ColorSpace.Rgb -> {
                // This is null when the platform curve was not built from parameters. That null
                // picks the function-based constructor further down.
                val tp = cs.transferParameters

                // whitePoint 为 XYZ 三元组时换算成 xy，否则直接取前两个分量
                val wpModel = if (cs.whitePoint.size == 3) {
                    // A three-value white point is treated as XYZ and projected to xy.
                    val x = cs.whitePoint[0]
                    val y = cs.whitePoint[1]
                    // For example, (0.9642, 1.0, 0.8249) gives a sum of 2.7891, so x = 0.3457 and
                    // y = 0.3585.
                    val sum = x + y + cs.whitePoint[2]
                    WhitePoint(x / sum, y / sum)
                } else {
                    // Two values are taken as xy chromaticity already.
                    WhitePoint(cs.whitePoint[0], cs.whitePoint[1])
                }

                // transfer parameters -> model (gamma first)
                val tfModel = tp?.let {
                    // The Compose constructor takes gamma first, so the platform's g moves ahead
                    // of a to f.
                    TransferParameters(it.g, it.a, it.b, it.c, it.d, it.e, it.f)
                }

                // Parametric curves keep their parameters. Otherwise the lambdas keep calling the
                // platform's curves, and the range is taken from component 0 only.
                tfModel?.let { Rgb(cs.name, cs.primaries, wpModel, it) } ?: Rgb(
                    cs.name,
                    cs.primaries,
                    wpModel,
                    { x -> cs.oetf.applyAsDouble(x) },
                    { x -> cs.eotf.applyAsDouble(x) },
                    cs.getMinValue(0),
                    cs.getMaxValue(0)
                )
            }
            else -> ColorSpaces.Srgb
        }
    }
}

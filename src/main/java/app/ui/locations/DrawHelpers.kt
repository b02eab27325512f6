package app.ui.locations

import G0.e
import G0.f
import V.*
import android.graphics.Path
import android.graphics.RectF
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import n0.*
import o0.a
import o0.b
import o0.c
import q0.*

/**
 * Shrinks [size] by the x and y of [offset].
 */
fun offsetDelta(size: Long, offset: Long): Long {
    // Width and height are each reduced by the matching component of offset, so the result is the
    // space left after the offset.
    return m4.m_2.f(n0.g_2.d(size) - n0.d_2.d(offset), n0.g_2.b(size) - n0.d_2.e(offset))
}

/**
 * Whether the work state is a finished one (succeeded, failed or cancelled).
 */
fun isFinishedState(state: Int): Boolean {
    // 3, 4 and 6 are the codes workStateName maps to SUCCEEDED, FAILED and CANCELLED, so the two
    // must stay in step.
    return state == 3 || state == 4 || state == 6
}

/**
 * Adds [rect] to the platform path behind [path].
 */
fun addRect(path: app.graphics.K_2, rect: n0.e_2) {
    val androidPath = path as o0.j
    val left = rect.a
    val top = rect.b
    val right = rect.c
    val bottom = rect.d
    // A NaN coordinate throws IllegalStateException before the platform path is touched.
    check(!left.isNaN() && !top.isNaN() && !right.isNaN() && !bottom.isNaN()) {
        "Invalid rectangle, make sure no value is NaN"
    }
    // The RectF is created once per path and then reused on later calls.
    if (androidPath.b == null) {
        androidPath.b = RectF()
    }
    androidPath.b!!.set(left, top, right, bottom)
    // The default direction (first ordinal) is counter-clockwise
    val direction = when (z.i_2.b(1)) {
        0 -> Path.Direction.CCW
        1 -> Path.Direction.CW
        else -> throw NoWhenBranchMatchedException()
    }
    androidPath.a.addRect(androidPath.b!!, direction)
}

/**
 * Adds [roundRect] with its four corner radii to the platform path behind [path].
 */
fun addRoundRect(path: app.graphics.K_2, roundRect: n0.f_2) {
    val androidPath = path as o0.j
    if (androidPath.b == null) {
        androidPath.b = RectF()
    }
    androidPath.b!!.set(roundRect.a, roundRect.b, roundRect.c, roundRect.d)
    // The 8-float radii array is also created once and reused.
    if (androidPath.c == null) {
        androidPath.c = FloatArray(8)
    }
    val radii = androidPath.c!!
    // Each corner fills two slots, in the order top-left, top-right, bottom-right, bottom-left,
    // which is how Path.addRoundRect reads its radii array.
    val topLeft = roundRect.e
    radii[0] = n0.a_2.b(topLeft)
    radii[1] = n0.a_2.c(topLeft)
    val topRight = roundRect.f
    radii[2] = n0.a_2.b(topRight)
    radii[3] = n0.a_2.c(topRight)
    val bottomRight = roundRect.g
    radii[4] = n0.a_2.b(bottomRight)
    radii[5] = n0.a_2.c(bottomRight)
    val bottomLeft = roundRect.h
    radii[6] = n0.a_2.b(bottomLeft)
    radii[7] = n0.a_2.c(bottomLeft)
    // The default direction (first ordinal) is counter-clockwise
    val direction = when (z.i_2.b(1)) {
        0 -> Path.Direction.CCW
        1 -> Path.Direction.CW
        else -> throw NoWhenBranchMatchedException()
    }
    androidPath.a.addRoundRect(androidPath.b!!, androidPath.c!!, direction)
}

/** Draws a circle, around the scope's center when bit 4 of [mask] is set. */
fun drawCircleWithDefaults(
    scope: q0.e_2,
    color: Long,
    radius: Float,
    center: Long,
    mask: Int,
) {
    scope.p(radius, color, if ((mask and 4) != 0) scope.M() else center)
}

/** Helper: draw image with default size, alpha and filter quality when the mask bits are set. */
fun drawImageWithDefaults(
    scope: q0.e_2,
    image: o0.h_2,
    srcSize: Long,
    dstSize: Long,
    alpha: Float,
    colorFilter: o0.m_2,
    filterQuality: Int,
    mask: Int,
) {
    // Source offset is always 0L. Bit 0x10 draws at srcSize, bit 0x20 forces alpha 1 and bit 0x200
    // forces filter quality 1.
    scope.o(
        image,
        0L,
        srcSize,
        if ((mask and 0x10) != 0) srcSize else dstSize,
        if ((mask and 0x20) != 0) 1.0f else alpha,
        colorFilter,
        if ((mask and 0x200) != 0) 1 else filterQuality,
    )
}

/** Helper: draw line with the default cap when the mask bit is set. */
fun drawLineWithDefaults(
    scope: q0.e_2,
    color: Long,
    start: Long,
    end: Long,
    strokeWidth: Float,
    cap: Int,
    mask: Int,
) {
    scope.I(color, start, end, strokeWidth, if ((mask and 0x10) != 0) 0 else cap)
}

/** Helper: draw path with default alpha and style when the mask bits are set. */
fun drawPathWithDefaults(
    scope: q0.e_2,
    path: app.graphics.K_2,
    brush: app.graphics.U_2,
    alpha: Float,
    style: q0.h_2,
    mask: Int,
) {
    // The last argument comes from no parameter: it is 3 when bit 0x20 is set, else 0.
    scope.F(
        path,
        brush,
        if ((mask and 4) != 0) 1.0f else alpha,
        if ((mask and 8) != 0) q0.g_2.b else style,
        if ((mask and 0x20) != 0) 3 else 0,
    )
}

/** Helper: draw a brush-filled rectangle with defaults for the unset parameters. */
fun drawBrushRectWithDefaults(
    scope: G0.I_2,
    brush: app.graphics.U_2,
    topLeft: Long,
    size: Long,
    alpha: Float,
    style: q0.d_2,
    mask: Int,
) {
    // Bit 2 pins the rectangle at 0L. Bit 4 sizes it to what remains of scope.c() past that
    // offset.
    val offset = if ((mask and 2) != 0) 0L else topLeft
    scope.e(
        brush,
        offset,
        if ((mask and 4) != 0) offsetDelta(scope.c(), offset) else size,
        if ((mask and 8) != 0) 1.0f else alpha,
        if ((mask and 0x10) != 0) q0.g_2.b else style,
    )
}

/** Helper: draw a color-filled rectangle with defaults for the unset parameters. */
fun drawRectWithDefaults(
    scope: q0.e_2,
    color: Long,
    topLeft: Long,
    size: Long,
    alpha: Float,
    mask: Int,
) {
    val offset = if ((mask and 2) != 0) 0L else topLeft
    // Style is always q0.g_2.b here. The last argument is 3 only when bit 0x40 is set.
    scope.f0(
        color,
        offset,
        if ((mask and 4) != 0) offsetDelta(scope.c(), offset) else size,
        if ((mask and 8) != 0) 1.0f else alpha,
        q0.g_2.b,
        if ((mask and 0x40) != 0) 3 else 0,
    )
}

/** Helper: draw a rounded rectangle with defaults for the unset parameters. */
fun drawRoundRectWithDefaults(
    scope: G0.I_2,
    brush: app.graphics.U_2,
    topLeft: Long,
    size: Long,
    cornerRadius: Long,
    style: q0.d_2,
    mask: Int,
) {
    val offset = if ((mask and 2) != 0) 0L else topLeft
    // Alpha is always 1, and corner radius has no default bit.
    scope.f(
        brush,
        offset,
        if ((mask and 4) != 0) offsetDelta(scope.c(), offset) else size,
        cornerRadius,
        1.0f,
        if ((mask and 0x20) != 0) q0.g_2.b else style,
    )
}

// Helper for combining hash codes
fun combineHash(hash: Int, value: Float, multiplier: Int): Int {
    // Int overflow wraps. For example, hash 0, value 1.0f (bits 1065353216) and multiplier 31 give
    // -1333788672. 0.0f and -0.0f have different bits, so they hash differently.
    return (value.toBits() + hash) * multiplier
}

fun nextReplaceGroup(key: Int, composer: Composer, flag: Boolean): Any? {
    composer.p(flag)
    composer.Q(key)
    return composer.G()
}

/**
 * Append int to string.
 */
fun Int.appendIntToString(str: String): String {
    return StringBuilder(str).append(this).toString()
}

/** Applies the sized modifier in [composer], then loads the string [resId]. */
fun emitThenGetString(
    modifier: Modifier,
    value: Float,
    composer: V.p_2,
    resId: Int,
    resourceComposer: V.p_2,
): String {
    E.b_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, value))
    return a.a_2.f0(resId, resourceComposer)
}

/**
 * Append float and char to StringBuilder.
 */
fun StringBuilder.appendFloatAndChar(float: Float, char: Char): String {
    // Returns the whole buffer, not only the appended part.
    append(float)
    append(char)
    return toString()
}

/**
 * Start a builder with a string, an int and a string.
 */
fun newStringBuilder(prefix: String, value: Int, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(value).append(suffix)
}

fun requireNonNegative(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
    u4.y_2.c(first)
    u4.y_2.c(second)
    u4.y_2.c(third)
    u4.y_2.c(fourth)
    u4.y_2.c(fifth)
}

@Suppress("UNCHECKED_CAST")
fun updateCompositeKeyHash(key: Int, composer: Composer, value: Int, block: Function2<*, *, *>) {
    composer.a0(key)
    composer.b(value, block as G0.h_2)
}

/**
 * Unknown codes give the text "null", not a null reference.
 */
fun networkTypeName(type: Int): String {
    return when (type) {
        1 -> "NOT_REQUIRED"
        2 -> "CONNECTED"
        3 -> "UNMETERED"
        4 -> "NOT_ROAMING"
        5 -> "METERED"
        6 -> "TEMPORARILY_UNMETERED"
        else -> "null"
    }
}

/**
 * Unknown codes give the text "null", not a null reference.
 */
fun workStateName(state: Int): String {
    return when (state) {
        1 -> "ENQUEUED"
        2 -> "RUNNING"
        3 -> "SUCCEEDED"
        4 -> "FAILED"
        5 -> "BLOCKED"
        6 -> "CANCELLED"
        else -> "null"
    }
}


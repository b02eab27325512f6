/*
 * Shared colour constants for the account screens; accent holds the same value as gradientMiddle
 * but is a separate constant.
 */
package app.notifications

import androidx.compose.ui.graphics.Color

/** The account screens' palette: the button gradient, the accent and the text colour. */
object ThemeColors {
    val gradientStart = Color(0xFF3A5FD8)
    val gradientMiddle = Color(0xFF6B5FE0)
    val gradientEnd = Color(0xFF8B70E8)
    val accent = Color(0xFF6B5FE0)
    val digitText = Color(0xFF1A1A1A)
}

package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object DesignTokens {

// ------------------------------------------------------------
// Spacing
// ------------------------------------------------------------
val spacingSmall: Dp = 4.dp

// ------------------------------------------------------------
// Dimensions (icons, sizes)
// ------------------------------------------------------------
val iconSize: Dp = 8.dp
/**
 * Set the button height to 50 dp
 */
val buttonHeight: Dp = 50.dp

/**
 * Set the max width to 420 dp
 */
val maxWidth: Dp = 420.dp

/**
 * Min height of 36 dp
 */
val minHeight: Dp = 36.dp

/**
 * Side padding of 8 dp
 */
val paddingSmall: Dp = 8.dp

/**
 * Corner radius of the plain score plate
 */
val plateCornerRadius: Dp = 8.dp

/**
 * Padding of 8 dp
 */
val paddingMedium: Dp = 8.dp
val iconPadding: Dp = 28.dp
val horizontalPadding: Dp = 16.dp
val largeSpacing: Dp = 32.dp
val verticalPadding: Dp = 12.dp

/**
 * Color for a level: error at 5 or below, warning above.
 */
fun colorForLevel(level: Int): Color =
    when {
        // Level 5 itself counts as an error. Only 6 and above get warningColor.
        level <= 5 -> errorColor
        else -> warningColor
    }

// ------------------------------------------------------------
// Colors
// ------------------------------------------------------------
val indicatorColor = Color(0xFF040404)
val trackColor = Color(0xFF1E1E1E)
val thumbColor = Color(0xFFFAFAFA)
/**
 * Same RGB as thumbColor with alpha 0x99 (153 of 255, about 60% opacity).
 */
val rippleColor = Color(0x99FAFAFA)
val selectedColor = Color(0xFF55CCA2)
val warningColor = Color(0xFF07D95A)
val errorColor = Color(0xFFFF2B02)
val borderColor = Color(0xFF040404)
val whiteColor = Color(0xFFFFFFFF)
val iconColor = Color(0xFF040404)
val shadowColor = Color(0xFF404040)
/**
 * Alpha 0x33 (about 20%) over the same RGB as indicatorColor.
 */
val overlayColor = Color(0x33040404)
/**
 * Alpha 0x66 (about 40%) over the same RGB as indicatorColor.
 */
val disabledColor = Color(0x66040404)
val surfaceColor = Color(0xFF3B3B3B)

// ------------------------------------------------------------
// Utils
// ------------------------------------------------------------
fun gradientStops(level: Int): List<Color> =
    when {
        // Same threshold as colorForLevel. Five or below gives two stops, higher levels three.
        // Both start with errorColor's value.
        level <= 5 -> listOf(Color(0xFFFF2B02), Color(0xFFFF6B6B))
        else -> listOf(Color(0xFFFF2B02), Color(0xFFFFA502), Color(0xFF00FF87))
    }
}

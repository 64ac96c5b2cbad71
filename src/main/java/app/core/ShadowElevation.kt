package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.Dp
import kotlin.math.ln

val LocalShadowStyle = staticCompositionLocalOf<ShadowStyle?> { null }
val LocalElevationDp = compositionLocalOf { Dp(0f) }

/**
 * Returns the content color for [color] with an alpha that grows with [elevation].
 */
@Composable
internal fun elevationColor(color: Color, elevation: Float): Color = computeShadowColor(color, elevation)

/**
 * Computes the shadow color for the given background color and elevation.
 */
@Composable
private fun computeShadowColor(color: Color, elevation: Float): Color {
    // Alpha grows logarithmically: elevation 0 gives 0.02, and elevation 1 gives (0.693 × 4.5 + 2)
    // / 100 ≈ 0.051.
    val foregroundAlpha =
        (ln(elevation + 1) * 4.5f + 2f) / 100f
    return (if (color.luminance() > 0.5f) Color.Black else Color.White).copy(alpha = foregroundAlpha)
}

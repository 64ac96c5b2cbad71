/*
 * Draws a blurred, pink-tinted copy of a card background filling its parent box, as a glow effect.
 * It draws nothing when isHoloGlowEnabled returns false.
 */
package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

private val GlowRadius = 8.dp

/**
 * SrcIn keeps the painter's alpha shape but replaces its colours with this tint at 55% opacity.
 */
private val GlowTint = ColorFilter.tint(
    Color(232, 121, 249).copy(alpha = 0.55f),
    BlendMode.SrcIn
)

@Composable
fun BoxScope.HoloGlow(background: Painter) {
    if (!isHoloGlowEnabled()) {
        return
    }
    val density2 = LocalDensity.current
    // Converts the glow radius into the blur radius expected by Modifier.blur.
    val blur = with(density2) { ((GlowRadius.toPx() - 0.5f) / 0.57735f).toDp() }

    Box(
        Modifier
            .matchParentSize()
            .blur(blur, BlurredEdgeTreatment.Rectangle)
            .paint(background, contentScale = ContentScale.Fit, colorFilter = GlowTint)
    )
}

package app.core

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.min

/**
 * Remembers the smallest height the card area has had, so the card keeps one size while the
 * content around it settles instead of growing and shrinking with it.
 */
internal class CardHeightLimiter {
    private var smallest = Dp.Unspecified

    fun limit(height: Dp): Dp {
        if (smallest == Dp.Unspecified || height < smallest) smallest = height
        return smallest
    }
}

/**
 * The widest the card may be: its preferred width, no wider than the space, and no taller than
 * maxHeight at the size's aspect ratio.
 */
internal fun fitCardWidth(cardWidth: Dp, maxWidth: Dp, maxHeight: Dp, size: CardSize): Dp =
    min(min(cardWidth, maxWidth), maxHeight * size.aspectRatio)

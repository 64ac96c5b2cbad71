package app.core

object ThemeDefaults {
    /**
     * Grows a badge slot by factor around the horizontal centre; its bottom edge moves down by
     * half the growth so the slot stays centred on the same height. The aspect ratio turns the
     * growth, a share of the width, into a share of the height.
     */
    fun scaleBounds(bounds: CardSizeSpec, factor: Float, center: Float, aspectRatio: Float): CardSizeSpec {
        val growth = bounds.size * (factor - 1f)
        return bounds.copy(
            x = center + (bounds.x - center) * factor,
            y = bounds.y + growth * aspectRatio / 2f,
            size = bounds.size * factor,
        )
    }
}

package app.core

/**
 * Vertical metrics of the card fonts, as shares of the font size.
 */
object FontMetrics {
    /**
     * How far below a layout's y the text's baseline sits: the card layouts give baselines, so
     * text sits on y.
     */
    fun baselineRatio(font: FontWeightKind): Float = 0f
}

/** The ascent of the font, as a share of its size. */
fun FontWeightKind.size(): Float = when (this) {
    FontWeightKind.SIGNATURE -> 0.74f
    FontWeightKind.BOLD, FontWeightKind.MEDIUM, FontWeightKind.REGULAR -> 0.8f
}

/** The height of one line of text at a font size. */
fun lineHeightFor(fontSize: Float): Float = fontSize * 1.2f

/** The space above the glyphs when a line of lineHeight holds text of fontSize. */
fun baselineFor(lineHeight: Float, fontSize: Float): Float = (lineHeight - fontSize) / 2f

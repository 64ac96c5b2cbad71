package app.core

/**
 * Vertical metrics of the card fonts, as shares of the font size.
 */
object FontMetrics {
    /** Where the baseline sits below the top of a text box as tall as the font size. */
    fun baselineRatio(font: FontWeightKind): Float = when (font) {
        FontWeightKind.SIGNATURE -> 0.74f
        FontWeightKind.BOLD, FontWeightKind.MEDIUM, FontWeightKind.REGULAR -> 0.8f
    }
}

/** The ascent of the font, as a share of its size. */
fun FontWeightKind.size(): Float = FontMetrics.baselineRatio(this)

/** The height of one line of text at a font size. */
fun lineHeightFor(fontSize: Float): Float = fontSize * 1.2f

/** The space above the glyphs when a line of lineHeight holds text of fontSize. */
fun baselineFor(lineHeight: Float, fontSize: Float): Float = (lineHeight - fontSize) / 2f

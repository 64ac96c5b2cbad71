package app.core

/**
 * Where a line of card text sits, in percent of the card: left and width of the card's width,
 * top and sizeFraction (the text box height, which is also the font size) of its height.
 * With a clip the text is drawn inside the band between clip.top and clip.bottom.
 */
data class TextStyleSpec(
    val left: Float,
    val top: Float,
    val width: Float,
    val sizeFraction: Float,
    val fontWeight: FontWeightKind,
    val italic: Boolean = false,
    val spacingPercent: Float = 0f,
    val clip: Clip? = null,
) {
    /**
     * The band in percent of the card height; fitWidth ellipsizes text wider than the band.
     */
    data class Clip(
        val top: Float,
        val bottom: Float,
        val fitWidth: Boolean,
    )
}

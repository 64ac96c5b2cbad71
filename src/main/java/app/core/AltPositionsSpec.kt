package app.core

/**
 * The alternative positions column, in percent: measured from the card's right edge, its top
 * from the card's top, and its width.
 */
data class AltPositionsSpec(
    val rightPercent: Float,
    val topPercent: Float,
    val widthPercent: Float,
)

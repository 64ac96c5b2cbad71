package app.core

/**
 * The PlayStyle+ column, in percent of the card: its x offset, each diamond's side and the gap
 * between diamonds (of the width), and its y offset (of the height) for five or more diamonds
 * (tallPercent) or fewer (shortPercent). With hasGaps the column is centred on that offset.
 */
data class ColumnSpec(
    val widthPercent: Float,
    val diamondPercent: Float,
    val gapPercent: Float,
    val tallPercent: Float,
    val shortPercent: Float,
    val hasGaps: Boolean,
)

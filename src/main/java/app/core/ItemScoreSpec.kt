package app.core

import androidx.compose.ui.unit.Dp

/**
 * The price and item score strip: its band in percent of the card height, and its text and icon
 * sizes before the strip is shrunk to fit the card.
 */
data class ItemScoreSpec(
    val topPercent: Float,
    val heightPercent: Float,
    val textSize: Dp,
    val iconSize: Dp,
)

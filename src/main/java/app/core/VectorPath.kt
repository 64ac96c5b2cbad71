package app.core

import androidx.compose.ui.graphics.PathFillType

/**
 * One path of an icon: its SVG path data and how it is filled.
 */
data class VectorPath(val pathData: String, val fillType: PathFillType = PathFillType.NonZero)

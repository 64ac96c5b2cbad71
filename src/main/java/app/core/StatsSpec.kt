/*
 * Immutable value with x position, column width, label and value baselines, em sizes and font
 * weights.
 */
package app.core

data class StatsSpec(
    val x: Float,
    val columnWidth: Float,
    val labelBaseline: Float,
    val valueBaseline: Float,
    val labelEm: Float,
    val valueEm: Float,
    val valueFont: FontWeightKind,
    val labelFont: FontWeightKind,
)

/*
 * Exposes three ULong colors and a stroke width, with a default size of 48 by 48.
 */
package app.core

interface ColorSpec {
    val primary: ULong
    val secondary: ULong
    val tertiary: ULong
    val defaultSize: ULong get() = SizeUtil.of(DimensionUtil.of(48f),DimensionUtil.of(48f))
    val strokeWidth: Float
}

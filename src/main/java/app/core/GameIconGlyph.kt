/*
 * Vector glyph: path data together with its intrinsic width and height.
 */
package app.core

data class GameIconGlyph(val width: Float, val height: Float, val pathData: String)

/*
 * Pairs a path string with the scale factor to apply to it.
 */
package app.core

class ScaledPath(val scale: Float, val path: String)

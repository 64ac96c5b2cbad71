package app.core

/**
 * Holds a scale and a path string. Neither value is validated.
 */
private class ScaledPath(val scale: Float, val path: String)

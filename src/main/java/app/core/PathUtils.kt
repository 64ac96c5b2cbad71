/*
 * Wraps Android Path objects as GraphicsPath and maps direction values to the platform enum.
 */
package app.core

import android.graphics.Path

@Suppress("NOTHING_TO_INLINE")
internal inline fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}

internal inline fun wrapPath(path: Path): GraphicsPath = AndroidGraphicsPath(path)

internal inline fun createPath(): GraphicsPath = AndroidGraphicsPath()

/**
 * The when is exhaustive over both directions, so it needs no else branch.
 */
internal inline fun GraphicsPath.Direction.toAndroidDirection(): Path.Direction =
    when (this) {
        GraphicsPath.Direction.Clockwise -> Path.Direction.CW
        GraphicsPath.Direction.CounterClockwise -> Path.Direction.CCW
    }

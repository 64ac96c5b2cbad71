/*
 * Links Android Canvas objects to the GraphicsCanvas abstraction by attaching a native Canvas to a
 * new AndroidCanvas, and unwraps it again.
 */
package app.core

import android.graphics.Canvas

private val sharedCanvas = Canvas()

internal fun createCanvasFromBitmap(bitmap: CachedBitmap): GraphicsCanvas {
    val cachedBitmap = CachedBitmapLoader.toBitmap(bitmap)
    return AndroidCanvas().apply {
        attach(Canvas(cachedBitmap))
    }
}

internal fun wrapCanvas(canvas: Canvas): GraphicsCanvas = AndroidCanvas().apply {
    attach(canvas)
}

/**
 * Throws ClassCastException for any GraphicsCanvas that is not an AndroidCanvas.
 */
internal fun toNativeCanvas(canvas: GraphicsCanvas) = (canvas as AndroidCanvas).nativeCanvas()

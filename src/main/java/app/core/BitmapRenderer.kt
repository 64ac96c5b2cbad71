/*
 * Renders a graphics layer into a new ARGB_8888 bitmap whose dimensions come from the layer's
 * packed size.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.Canvas

internal object BitmapRenderer : RenderSource {

    override suspend fun renderBitmap(layer: GraphicsLayer): Bitmap {
        val size = layer.size
        // The width sits in the upper 32 bits and the height in the lower 32, so
        // 0x0000_0064_0000_0032 gives 100 by 50.
        val width = (size shr 32).toInt()
        val height = (size and 0xFFFF_FFFFL).toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        layer.draw(wrapCanvas(Canvas(bitmap)), null)
        return bitmap
    }
}

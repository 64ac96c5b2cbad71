package app.core

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Conversions between images, drawables and bitmaps.
 */
object ImageConverters {
    
    /**
     * Wraps a Drawable as an image; a BitmapDrawable becomes a bitmap image.
     */
    fun toImage(drawable: Drawable): Image {
        // A BitmapDrawable is unwrapped to its bitmap with allowRecycle true. Any other drawable
        // is wrapped as it is.
        return when (drawable) {
            is BitmapDrawable -> drawable.bitmap.toBitmapImage()
            else -> DrawableImage(drawable, false)
        }
    }
    
    /**
     * Converts an image to a Drawable.
     */
    fun toDrawable(image: Image, resources: Resources): Drawable {
        // A DrawableImage gives back its drawable, a BitmapImage gets a new BitmapDrawable, and
        // any other image is wrapped.
        return when (image) {
            is DrawableImage -> image.drawable
            is BitmapImage -> BitmapDrawable(resources, image.bitmap)
            else -> ImageDrawable(image)
        }
    }
    
    /**
     * Wraps a Bitmap as a [BitmapImage].
     */
    fun Bitmap.toBitmapImage(allowRecycle: Boolean = true): BitmapImage = BitmapImage(this, allowRecycle)
}

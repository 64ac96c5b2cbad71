package app.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Provides the token store spend card background image.
 */
object SpendCardBackground {

    /**
     * Background bitmap decoded from the bundled asset.
     */
    private val background: AssetLoader<Bitmap?> = AssetLoader(
        "drawable/token_store_spend_card_background.png",
        ::decodeBitmap
    )

    /**
     * Gets the spend card background as a BitmapDrawable.
     *
     * @return BitmapDrawable if available, null if bitmap failed to load
     */
    @JvmStatic
    fun getBackgroundDrawable(): Drawable? {
        val bitmap = background.get()
        // A missing or undecodable bitmap gives null rather than a drawable with no bitmap.
        return bitmap?.let { BitmapDrawable(null, it) }
    }

    /**
     * Decodes bytes to a bitmap with density normalization.
     * Sets density to 0 to prevent automatic scaling.
     */
    private fun decodeBitmap(bytes: ByteArray): Bitmap? {
        // decodeByteArray returns null for bytes it cannot decode, and that null is passed back to
        // the caller.
        val bitmap: Bitmap? = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // Normalize density to avoid automatic scaling
        bitmap?.density = 0
        return bitmap
    }
}

package app.core

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable

internal fun CachedBitmap.Companion.loadBitmapResource(resources: Resources, resId: Int): CachedBitmap {
    // The cast throws ClassCastException when the resource is not a BitmapDrawable.
    val drawable = resources.getDrawable(resId, null) as BitmapDrawable
    
    // Wrap the android bitmap as a [CachedBitmap]
    return drawable.bitmap.toCachedBitmap()
}

/*
 * Bundles fifteen nullable request options and gives the class value equality over all of them, so
 * two instances built from equal option values compare equal and produce the same hash. A null
 * field counts as unset; in equals it matches only another null, and in hashCode it adds 0.
 */
package app.core

import android.graphics.Bitmap
import androidx.lifecycle.g

/**
 * A set of per-request options. Each value is nullable; `null` means the option is unset.
 */
class ImageOptions(
    val lifecycle: g?,
    val scale: FlowChannel?,
    val sizeResolver: ScaleMode?,
    val memoryCachePolicy: TaskQueue?,
    val diskCachePolicy: TaskQueue?,
    val networkCachePolicy: TaskQueue?,
    val resizePolicy: TaskQueue?,
    val transformations: ActionListener.Factory?,
    val transitionFactory: TransitionFactory?,
    val bitmapConfig: Bitmap.Config?,
    val allowHardware: Boolean?,
    val allowRgb565: Boolean?,
    val placeholderFactory: ImageFactory?,
    val errorFactory: ImageFactory?,
    val fallbackFactory: ImageFactory?,
) {
    override fun equals(other: Any?): Boolean {
        // Same-instance check that returns before any of the fifteen field comparisons.
        if (this === other) return true
        // Kotlin == is null-safe here, so two nulls are equal and null never equals a set value.
        // hashCode must not read a field that this comparison ignores, or equal objects could hash
        // differently.
        return other is ImageOptions &&
            lifecycle == other.lifecycle &&
            scale == other.scale &&
            sizeResolver == other.sizeResolver &&
            memoryCachePolicy == other.memoryCachePolicy &&
            diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy &&
            resizePolicy == other.resizePolicy &&
            transformations == other.transformations &&
            transitionFactory == other.transitionFactory &&
            bitmapConfig == other.bitmapConfig &&
            allowHardware == other.allowHardware &&
            allowRgb565 == other.allowRgb565 &&
            placeholderFactory == other.placeholderFactory &&
            errorFactory == other.errorFactory &&
            fallbackFactory == other.fallbackFactory
    }

    /**
     * Folds the fields in declaration order with a multiplier of 31, letting Int overflow wrap.
     * For example, if only scale is set and its hash is 5, the result is 5 after the next line,
     * and each of the remaining thirteen lines multiplies it by 31, giving 5 × 31^13 wrapped to an
     * Int.
     */
    override fun hashCode(): Int {
        // A null lifecycle starts the fold at 0.
        var result = lifecycle?.hashCode() ?: 0
        result = 31 * result + (scale?.hashCode() ?: 0)
        result = 31 * result + (sizeResolver?.hashCode() ?: 0)
        result = 31 * result + (memoryCachePolicy?.hashCode() ?: 0)
        result = 31 * result + (diskCachePolicy?.hashCode() ?: 0)
        result = 31 * result + (networkCachePolicy?.hashCode() ?: 0)
        result = 31 * result + (resizePolicy?.hashCode() ?: 0)
        result = 31 * result + (transformations?.hashCode() ?: 0)
        result = 31 * result + (transitionFactory?.hashCode() ?: 0)
        result = 31 * result + (bitmapConfig?.hashCode() ?: 0)
        result = 31 * result + (allowHardware?.hashCode() ?: 0)
        result = 31 * result + (allowRgb565?.hashCode() ?: 0)
        result = 31 * result + (placeholderFactory?.hashCode() ?: 0)
        result = 31 * result + (errorFactory?.hashCode() ?: 0)
        result = 31 * result + (fallbackFactory?.hashCode() ?: 0)
        return result
    }
}

/*
 * Template for bitmap transformations: the final transform checks the requested size, fetches
 * Glide's bitmap pool, resolves the target size and hands the bitmap to the abstract pool-aware
 * transform that subclasses implement. If the subclass returns the bitmap it was given, the
 * incoming resource is returned as is; otherwise the new bitmap is wrapped in a resource tied to
 * the same pool.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * A base class for a class that will receive an {@link Bitmap} that can be manipulated and returned
 * inside that will then be used like the original {@link Bitmap}.
 */
public abstract class BitmapTransformation implements ResourceTransformation<Bitmap> {

  protected abstract Bitmap transform(
      @NonNull BitmapPool2 pool, @NonNull Bitmap toTransform, int outWidth, int outHeight);

  @Override
  @NonNull
  public final Resource<Bitmap> transform(
      @NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
    if (!BitmapUtils.isValidDimensions(outWidth, outHeight)) {
      throw new IllegalArgumentException(
          "Cannot apply transformation on width: "
              + outWidth
              + " or height: "
              + outHeight
              + " less than or equal to zero and not Target.SIZE_ORIGINAL");
    }
    BitmapPool2 bitmapPool = Glide.get(context).getBitmapPool();
    Bitmap toTransform = resource.get();
    // Integer.MIN_VALUE keeps the original dimension: outWidth MIN_VALUE on a 640-wide bitmap
    // gives targetWidth 640.
    int targetWidth = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
    int targetHeight = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;

    Bitmap transformed = transform(bitmapPool, toTransform, targetWidth, targetHeight);

    final Resource<Bitmap> result;
    // Returning the original resource when nothing changed avoids wrapping one bitmap in a second
    // resource.
    if (toTransform.equals(transformed)) {
      result = resource;
    } else {
      result = BitmapResource.create(transformed, bitmapPool);
    }

    return result;
  }
}

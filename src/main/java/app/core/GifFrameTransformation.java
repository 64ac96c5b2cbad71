/*
 * Applies a wrapped bitmap transformation to a GIF's first frame, then gives the GifDrawable both
 * that transformation and the transformed frame. The disk cache key, equality and hash all come
 * from the wrapped transformation, so two wrappers around equal transformations count as the same.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

/**
 * A {@link Transformation} wrapper for {@link Bitmap} {@link Transformation Transformations} that
 * transforms the first frame of a GIF.
 */
public class GifFrameTransformation implements Transformation<GifDrawable> {
    private final Transformation<Bitmap> bitmapTransformation;

    public GifFrameTransformation(Transformation<Bitmap> bitmapTransformation) {
        this.bitmapTransformation = Preconditions3.checkNotNull(bitmapTransformation);
    }

    @NonNull
    @Override
    public Resource<GifDrawable> transform(@NonNull Context context,
                                           @NonNull Resource<GifDrawable> resource,
                                           int outWidth, int outHeight) {
        GifDrawable gifDrawable = resource.get();
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap firstFrame = gifDrawable.getFirstFrame();
        Bitmap transformedFrame;
        // The first frame is wrapped in a pool-backed resource so the bitmap transformation can
        // either return it as is or produce a new bitmap.
        Resource<Bitmap> bitmapResource = new BitmapResource(/* data= */ firstFrame, bitmapPool);
        Resource<Bitmap> transformedResource =
                bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
        // The original frame's wrapper is recycled only when a different resource came back.
        // Recycling it when the same resource is returned would release the bitmap still being
        // used.
        if (!bitmapResource.equals(transformedResource)) {
            bitmapResource.recycle();
        }
        transformedFrame = transformedResource.get();
        gifDrawable.setFrameTransformation(bitmapTransformation, transformedFrame);
        // The original GIF resource is returned unchanged, because the result now lives inside the
        // drawable.
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        bitmapTransformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifFrameTransformation) {
            GifFrameTransformation other = (GifFrameTransformation) o;
            return bitmapTransformation.equals(other.bitmapTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return bitmapTransformation.hashCode();
    }
}

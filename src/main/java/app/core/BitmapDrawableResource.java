package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A resource wrapping an {@link BitmapDrawable}.<br> Must obtain your resources from a {@link
 * Resource<BitmapDrawable>} via
 * {@link BitmapDrawableResource#create(Resources, Resource)} to use this resource.
 */
public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Initializable {

    private final Resources resources;
    private final Resource<Bitmap> bitmapResource;

    /**
     * Returns a new {@link Resource<BitmapDrawable>} for the given {@link Bitmap} if the given
     * {@link Bitmap} is non-null {@code null} otherwise.
     */
    @Nullable
    public static Resource<BitmapDrawable> create(
            @NonNull Resources resources, @Nullable Resource<Bitmap> bitmapResource) {
        // A null bitmap resource yields null rather than a wrapper, so a failed bitmap decode
        // passes straight through.
        if (bitmapResource == null) {
            return null;
        }
        return new BitmapDrawableResource(resources, bitmapResource);
    }

    private BitmapDrawableResource(
            @NonNull Resources resources, @NonNull Resource<Bitmap> bitmapResource) {
        this.resources = Preconditions3.checkNotNull(resources);
        this.bitmapResource = Preconditions3.checkNotNull(bitmapResource);
    }

    /**
     * Recycles the wrapped bitmap resource, which every drawable returned by get() wraps.
     */
    @Override
    public void recycle() {
        bitmapResource.recycle();
    }

    @NonNull
    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @NonNull
    @Override
    public BitmapDrawable get() {
        // Each call returns a new drawable around the same bitmap.
        return new BitmapDrawable(resources, bitmapResource.get());
    }

    @Override
    public int getSize() {
        // The size is the bitmap's size; the wrapper adds nothing to it.
        return bitmapResource.getSize();
    }

    @Override
    public void initialize() {
        // Initialization is forwarded only when the wrapped resource supports it.
        if (bitmapResource instanceof Initializable) {
            ((Initializable) bitmapResource).initialize();
        }
    }
}

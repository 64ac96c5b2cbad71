package app.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An {@link Resource} wrapping a {@link Bitmap}.
 */
public class BitmapResource implements Resource<Bitmap>, Initializable {
  private final Bitmap bitmap;
  private final BitmapPool2 bitmapPool;

  /**
   * Returns a new {@link BitmapResource} wrapping the given {@link Bitmap} if the Bitmap is non-null
   * and null if the given Bitmap is null.
   *
   * @param bitmap   A Bitmap.
   * @param bitmapPool A non-null {@link BitmapPool2}.
   */
  @Nullable
  public static BitmapResource create(@Nullable Bitmap bitmap, @NonNull BitmapPool2 bitmapPool) {
    // A null bitmap yields null here, while the constructor throws on null.
    if (bitmap == null) {
      return null;
    }
    return new BitmapResource(bitmap, bitmapPool);
  }

  public BitmapResource(@NonNull Bitmap bitmap, @NonNull BitmapPool2 bitmapPool) {
    this.bitmap = Preconditions3.checkNotNull(bitmap, "Bitmap must not be null");
    this.bitmapPool = Preconditions3.checkNotNull(bitmapPool, "BitmapPool must not be null");
  }

  @NonNull
  @Override
  public Class<Bitmap> getResourceClass() {
    return Bitmap.class;
  }

  @NonNull
  @Override
  public Bitmap get() {
    return bitmap;
  }

  @Override
  public int getSize() {
    return BitmapUtils.getBitmapByteSize(bitmap);
  }

  @Override
  public void initialize() {
    // Lets the platform prepare the bitmap for drawing ahead of the first draw.
    bitmap.prepareToDraw();
  }

  @Override
  public void recycle() {
    // Returns the bitmap to the pool for reuse; it must not be used through this resource
    // afterwards.
    bitmapPool.put(bitmap);
  }
}

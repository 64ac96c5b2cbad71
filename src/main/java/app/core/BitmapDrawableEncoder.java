package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * An {@link zja} for {@link android.graphics.drawable.BitmapDrawable}s that uses an underlying
 * {@link zja} for {@link android.graphics.Bitmap}s to write
 * the bitmap in the drawable to disk.
 */
public class BitmapDrawableEncoder implements zja<BitmapDrawable> {
	/**
	 * Encoding is done entirely by this bitmap encoder.
	 */
	private final zja<Bitmap> bitmapEncoder;
	private final x90 bitmapPool;

	/**
	 * Constructs a new encoder for {@link android.graphics.drawable.BitmapDrawable}s using the given encoder for
	 * {@link android.graphics.Bitmap}s.
	 */
	public BitmapDrawableEncoder(x90 bitmapPool,
	                             zja<Bitmap> bitmapEncoder) {
		this.bitmapPool = bitmapPool;
		this.bitmapEncoder = bitmapEncoder;
	}

	@NonNull
	@Override
	public gn3 a(@NonNull ex8 options) {
		return bitmapEncoder.a(options);
	}

	@Override
	public boolean b(@NonNull qja<BitmapDrawable> data, @NonNull File file,
	                      @NonNull ex8 options) {
		// Only the drawable's bitmap is passed on, wrapped together with the pool.
		return bitmapEncoder
				.b(new z90(data.get().getBitmap(), bitmapPool), file, options);
	}
}

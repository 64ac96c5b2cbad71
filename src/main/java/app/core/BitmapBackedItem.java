package app.core;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Holds an optional {@link Bitmap} that is released on {@link #reset()}.
 */
public abstract class BitmapBackedItem extends BaseSyncTask {

	@Nullable
	public Bitmap bitmap;

	@Override
	public void reset() {
		// Only drops the reference. The bitmap is not recycled here.
		bitmap = null;
		super.reset();
	}
}

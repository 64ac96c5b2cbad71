/*
 * Declares a bitmap pool that stores and looks up bitmaps under string keys built from width,
 * height and config, reports each bitmap's size and can remove its last entry.
 */
package app.core;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

interface BitmapPool {
    String keyOf(Bitmap bitmap);

    String keyFor(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    @Nullable
    Bitmap get(int width, int height, Bitmap.Config config);

    int sizeOf(Bitmap bitmap);

    @Nullable
    Bitmap removeLast();
}

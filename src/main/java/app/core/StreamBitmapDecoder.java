/*
 * Decoder that ignores the requested size and options and wraps the bitmap already held by a
 * BitmapSource in a BitmapResource tied to the pool.
 */
package app.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class StreamBitmapDecoder implements ResourceDecoder<BitmapSource, Bitmap> {
    private final BitmapPool2 bitmapPool;

    public StreamBitmapDecoder(BitmapPool2 bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull BitmapSource data, int width, int height, @NonNull DecodeOptions decodeOptions) {
        return BitmapResource.create(data.getBitmap(), this.bitmapPool);
    }

    @Override
    public boolean handles(@NonNull BitmapSource data, @NonNull DecodeOptions decodeOptions) {
        return true;
    }
}

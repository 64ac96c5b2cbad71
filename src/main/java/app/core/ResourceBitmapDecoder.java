package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Decodes {@link BitmapDrawable} {@link Resource Resources} from data using a wrapped {@link
 * ResourceDecoder} for {@link Bitmap Bitmaps} and a wrapped {@link Resources}.
 *
 * @param <DataType> The type of data that will be decoded.
 */
public class ResourceBitmapDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {

    private final Resources resources;
    private final ResourceDecoder<DataType, Bitmap> bitmapDecoder;

    public ResourceBitmapDecoder(
            @NonNull Resources resources, @NonNull ResourceDecoder<DataType, Bitmap> decoder) {
        this.resources = Preconditions3.checkNotNull(resources);
        this.bitmapDecoder = Preconditions3.checkNotNull(decoder);
    }

    /**
     * Accepts exactly the sources the wrapped bitmap decoder accepts.
     */
    @Override
    public boolean handles(@NonNull DataType source, @NonNull DecodeOptions options)
            throws IOException {
        return bitmapDecoder.handles(source, options);
    }

    @Override
    public Resource<BitmapDrawable> decode(
            @NonNull DataType source, int width, int height, @NonNull DecodeOptions options)
            throws IOException {
        // A null bitmap result becomes a null drawable resource through create(), so a failed
        // decode stays null.
        Resource<Bitmap> bitmapResource = bitmapDecoder.decode(source, width, height, options);
        return BitmapDrawableResource.create(resources, bitmapResource);
    }
}

/*
 * Decodes a Bitmap from an InputStream through a Downsampler, after wrapping the input in a
 * RecyclableBufferedInputStream, an ExceptionCatchingInputStream and a LimitedInputStream. The
 * callbacks let the Downsampler fix the buffer's mark limit and, once decoding completes, rethrow
 * any IOException the catching stream recorded. Wrappers obtained or created here are released in
 * a finally block. A buffered stream passed in by the caller is left for the caller to release.
 */
package app.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public class StreamBitmapDecoder2 implements ResourceDecoder<InputStream, Bitmap> {
    private final ArrayPool arrayPool;
    private final Downsampler decoder;

    static class DecodeCallbacks implements Downsampler.Callbacks {
        private final ExceptionCatchingInputStream exceptionCatcher;
        private final RecyclableBufferedInputStream stream;

        DecodeCallbacks(RecyclableBufferedInputStream recyclableBufferedInputStream, ExceptionCatchingInputStream exceptionCatchingInputStream) {
            this.stream = recyclableBufferedInputStream;
            this.exceptionCatcher = exceptionCatchingInputStream;
        }

        @Override
        public void onDecodeComplete(BitmapPool2 bitmapPool, Bitmap bitmap) throws IOException {
            // A recorded IOException is rethrown here, and any decoded bitmap is first put back in
            // the pool so it can be reused.
            IOException exception = this.exceptionCatcher.getException();
            if (exception != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw exception;
            }
        }

        @Override
        public void resetStream() {
            this.stream.fixMarkLimit();
        }
    }

    public StreamBitmapDecoder2(Downsampler downsampler, ArrayPool arrayPool) {
        this.decoder = downsampler;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean handles(@NonNull InputStream inputStream, @NonNull DecodeOptions decodeOptions) {
        return this.decoder.handles(inputStream);
    }

    @Override
    public Resource<Bitmap> decode(@NonNull InputStream inputStream, int width, int height, @NonNull DecodeOptions decodeOptions) throws IOException {
        RecyclableBufferedInputStream recyclableBufferedInputStream;
        boolean ownsStream;
        // An input that is already a RecyclableBufferedInputStream is used as it is and not
        // released here. Any other input is wrapped in a new buffer backed by arrayPool, which
        // this method owns and releases.
        if (inputStream instanceof RecyclableBufferedInputStream) {
            recyclableBufferedInputStream = (RecyclableBufferedInputStream) inputStream;
            ownsStream = false;
        } else {
            recyclableBufferedInputStream = new RecyclableBufferedInputStream(inputStream, this.arrayPool);
            ownsStream = true;
        }
        ExceptionCatchingInputStream exceptionCatchingInputStream = ExceptionCatchingInputStream.obtain(recyclableBufferedInputStream);
        LimitedInputStream limitedInputStream = new LimitedInputStream(exceptionCatchingInputStream);
        try {
            return this.decoder.decode(limitedInputStream, width, height, decodeOptions, new DecodeCallbacks(recyclableBufferedInputStream, exceptionCatchingInputStream));
        } finally {
            // Runs on both success and failure, so the pooled wrappers are returned even when
            // decode throws.
            exceptionCatchingInputStream.release();
            if (ownsStream) {
                recyclableBufferedInputStream.release();
            }
        }
    }
}

/*
 * Wraps an input stream so that hitting its end before a declared byte count raises an IOException
 * instead of looking like a normal end. obtain builds the wrapper, and every read path passes its
 * result through countRead, which keeps a running total in bytesRead.
 */
package app.core;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ContentLengthInputStream extends FilterInputStream {
    private final long expectedLength;
    private int bytesRead;

    private ContentLengthInputStream(@NonNull InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    @NonNull
    public static InputStream obtain(@NonNull InputStream toWrap, long expectedLength) {
        return new ContentLengthInputStream(toWrap, expectedLength);
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports the larger of the bytes still owed and what the inner stream says is ready; e.g.
        // expected 100, read 40 and inner 10 gives 60.
        return (int)Math.max(this.expectedLength - (long)this.bytesRead, (long)super.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int result = super.read();
        // One byte counts as 1, while -1 is passed on so that the end of the stream triggers the
        // length check.
        this.countRead(result >= 0 ? 1 : -1);
        return result;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // Delegates to the ranged read so the bytes are counted exactly once.
        return this.read(buffer, 0, buffer.length);
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int byteCount) throws IOException {
        int result = super.read(buffer, offset, byteCount);
        return this.countRead(result);
    }

    // Counts the bytes read and fails when the stream ends before the expected length
    private int countRead(int read) throws IOException {
        if (read >= 0) {
            this.bytesRead += read;
        } else if (this.expectedLength - (long)this.bytesRead > 0L) {
            throw new IOException("Failed to read all expected data, expected: " + this.expectedLength + ", but read: " + this.bytesRead);
        }

        return read;
    }
}

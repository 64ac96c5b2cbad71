/*
 * Wraps a stream so that after mark(n), at most n bytes can be read or skipped until reset().
 * limit counts the bytes still allowed, and Integer.MIN_VALUE means no limit. Reads, skips and
 * available() are clamped by clampToLimit and charged by consume.
 */
package app.core;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Does not read past the limit given to mark() until reset() is called.
 */
public class LimitedInputStream extends FilterInputStream {
    private int limit = Integer.MIN_VALUE;

    public LimitedInputStream(@NonNull InputStream in) {
        super(in);
    }

    /**
     * Returns -1 once the budget is used up, otherwise the request cut to the remaining limit. For
     * example, limit 4 and a request of 10 give 4, and the next call, with limit 0, gives -1.
     */
    private long clampToLimit(long numBytes) {
        if (limit == 0) {
            return -1;
        } else if (limit != Integer.MIN_VALUE && numBytes > limit) {
            return limit;
        } else {
            return numBytes;
        }
    }

    /**
     * A -1 result, meaning end of stream, is not charged against the limit.
     */
    private void consume(long numBytes) {
        if (limit != Integer.MIN_VALUE && numBytes != -1) {
            limit -= numBytes;
        }
    }

    @Override public int available() throws IOException {
        if (limit == Integer.MIN_VALUE) {
            return super.available();
        } else {
            return Math.min(limit, super.available());
        }
    }

    @Override public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        // Starts a fresh budget equal to the read limit passed to the wrapped stream's mark.
        limit = readLimit;
    }

    @Override public int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }
        int result = super.read();
        consume(1);
        return result;
    }

    @Override public synchronized void reset() throws IOException {
        super.reset();
        limit = Integer.MIN_VALUE;
    }

    @Override public long skip(long byteCount) throws IOException {
        long numBytes = clampToLimit(byteCount);
        // With the budget used up, skip reports 0 bytes rather than -1.
        if (numBytes == -1) {
            return 0;
        } else {
            long skipped = super.skip(numBytes);
            consume(skipped);
            return skipped;
        }
    }

    @Override
    public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int numBytes = (int) clampToLimit(byteCount);
        if (numBytes == -1) {
            return -1;
        }
        int read = super.read(buffer, byteOffset, numBytes);
        consume(read);
        return read;
    }
}

/*
 * Data source that passes reads through from an upstream source and copies every byte it reads
 * into a sink. Opening opens the source first, then the sink for the same range. Each read writes
 * its bytes to the sink and counts them down from the opened length. close closes the source, then
 * the sink if it was opened.
 */
package app.core;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class TeeDataSource implements ch2 {
    private final ch2 source;
    private final bh2 sink;
    private boolean opened;
    private long bytesRemaining;

    public TeeDataSource(ch2 dataSource, bh2 dataSink) {
        this.source = ls.e(dataSource);
        this.sink = ls.e(dataSink);
    }

    // Opens the upstream source and the sink for the same range.
    @Override
    public long a(nh2 dataSpec) throws IOException {
        long length = this.source.a(dataSpec);
        this.bytesRemaining = length;
        nh2 subrange;
        // A zero-length open returns at once and never opens the sink, so close will not close the
        // sink either.
        if (length == 0L) {
            return 0L;
        } else {
            // When dataSpec.h is -1 and the source reported a known length, the sink is opened
            // with dataSpec.f(0, that length) instead of the request itself.
            if (dataSpec.h == -1L && this.bytesRemaining != -1L) {
                subrange = dataSpec.f(0L, this.bytesRemaining);
            } else {
                subrange = dataSpec;
            }

            // Set before opening the sink, so close still closes the sink if sink.a throws.
            this.opened = true;
            this.sink.a(subrange);
            return this.bytesRemaining;
        }
    }

    @Override
    public void c(lod transferListener) {
        ls.e(transferListener);
        this.source.c(transferListener);
    }

    @Override
    public void close() throws IOException {
        try {
            this.source.close();
        } finally {
            // The finally block closes the sink even if closing the source throws. It clears
            // opened first, so a second close leaves the sink alone.
            if (this.opened) {
                this.opened = false;
                this.sink.close();
            }

        }

    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return this.source.getResponseHeaders();
    }

    @Nullable
    @Override
    public Uri getUri() {
        return this.source.getUri();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Once the counted length reaches 0, read reports end of stream (-1) without asking the
        // source.
        if (this.bytesRemaining == 0L) {
            return -1;
        } else {
            int i = this.source.read(buffer, offset, length);
            // Only a positive count is written to the sink, and -1 from the source passes straight
            // through. With an unknown length of -1 nothing is counted down. Example: 100
            // remaining and 40 read leaves 60.
            if (i > 0) {
                this.sink.write(buffer, offset, i);
                if (this.bytesRemaining != -1L) {
                    this.bytesRemaining -= (long) i;
                }
            }

            return i;
        }
    }
}

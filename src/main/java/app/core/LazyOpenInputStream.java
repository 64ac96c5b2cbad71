package app.core;

import java.io.IOException;
import java.io.InputStream;

import app.core.ch2;
import app.core.ls;
import app.core.nh2;

/**
 * An {@link InputStream} that opens its source only on the first read or on {@link #open()}.
 */
public final class LazyOpenInputStream extends InputStream {

    private final byte[] singleByte;
    private final ch2 dataSource;
    private final nh2 dataSpec;
    private boolean opened;
    private boolean closed;
    private long bytesRead;

    public LazyOpenInputStream(ch2 dataSource, nh2 dataSpec) {
        opened = false;
        closed = false;
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        singleByte = new byte[1];
    }

    @Override
    public void close() throws IOException {
        // A second close does nothing. closed is set only after the source closes, so a close that
        // throws can be retried.
        if (!closed) {
            dataSource.close();
            closed = true;
        }
    }

    // Public methods.

    /**
     * Opens the underlying data source.
     *
     * @throws IOException If the underlying data source fails to open.
     */
    public void open() throws IOException {
        openSource();
    }

    private void openSource() throws IOException {
        if (!opened) {
            // opened is set only after the open succeeds, so a failed open is attempted again on
            // the next read.
            dataSource.a(dataSpec);
            opened = true;
        }
    }

    // InputStream implementation

    @Override
    public int read() throws IOException {
        // The mask maps the byte to 0..255, so a byte of 0xFF is not returned as -1, which signals
        // end of stream.
        return read(singleByte) == -1 ? -1 : singleByte[0] & 0xFF;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        ls.g(!closed);
        openSource();
        int bytesRead = dataSource.read(buffer, byteOffset, byteCount);
        if (bytesRead == -1) {
            return -1;
        }
        // End of stream is not added to the running byte count.
        this.bytesRead += bytesRead;
        return bytesRead;
    }
}

/*
 * Streams a file packaged in the app's assets through the data-source contract. open resolves the
 * asset path from the spec's URI, skips to the requested position and fixes how many bytes may be
 * read; read drains the stream within that limit; close releases it. The uri, inputStream, opened
 * and bytesRemaining fields carry state between these calls, so read expects a prior successful
 * open and close resets everything for the next open. The transfer callbacks fire in this order:
 * initializing, started, transferred on each read, and ended.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetDataSource extends BaseDataSource2 {

    @Nullable private Uri uri;
    @Nullable private InputStream inputStream;
    private final AssetManager assets;
    private boolean opened;
    /**
     * Bytes still allowed to be read, or -1 when the length is unknown; once it reaches 0, read
     * returns -1.
     */
    private long bytesRemaining;

    public AssetDataSource(Context context) {
        super( false);
        assets = context.getAssets();
    }

    @Override
    public long open(DataSpec dataSpec) throws AssetDataSourceException {
        try {
            uri = dataSpec.uri;
            String path = NullChecks.checkNotNull(uri.getPath());
            // A URI path such as /android_asset/fonts/a.ttf loses its 15-character prefix and
            // becomes fonts/a.ttf, which is what AssetManager.open expects; any other absolute
            // path only loses its leading slash.
            if (path.startsWith("/android_asset/")) {
                path = path.substring(15);
            } else if (path.startsWith("/")) {
                path = path.substring(1);
            }

            transferInitializing(dataSpec);
            inputStream = assets.open(path, AssetManager.ACCESS_RANDOM);

            long skipped = inputStream.skip(dataSpec.position);
            // A short skip means the asset ends before the requested start, and that case gets its
            // own reason code rather than the generic I/O one.
            if (skipped < dataSpec.position) {
                throw new AssetDataSourceException(null, 2008);
            }

            if (dataSpec.length != -1) {
                bytesRemaining = dataSpec.length;
            } else {
                bytesRemaining = inputStream.available();
                // When available() returns Integer.MAX_VALUE it is not treated as a real size, so
                // the length stays unknown (-1).
                if (bytesRemaining == Integer.MAX_VALUE) {
                    bytesRemaining = -1;
                }
            }
        } catch (AssetDataSourceException e) {
            // Passed on unchanged so the short-skip failure keeps its own reason code.
            throw e;
        } catch (IOException e) {
            // A missing asset gets a different reason code from other I/O failures.
            throw new AssetDataSourceException(e, e instanceof FileNotFoundException ? 2005 : 2000);
        }

        // Set only after a successful open, so close calls transferEnded only for a transfer that
        // actually started.
        opened = true;
        transferStarted(dataSpec);

        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws AssetDataSourceException {
        // A zero-length request returns 0 without touching the stream, even when nothing remains.
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return -1;
        } else {
            int bytesRead;
            try {
                // With a known remainder the request is capped: 10 bytes left and a readLength of
                // 4096 asks for 10. The min always fits in an int because readLength is one.
                int bytesToRead = bytesRemaining == -1 ? readLength : (int) Math.min(bytesRemaining, readLength);

                bytesRead = BundleUtils.checkNotNull(inputStream).read(buffer, offset, bytesToRead);
            } catch (IOException e) {

                throw new AssetDataSourceException(e, 2000);
            }

            if (bytesRead == -1) {
                return -1;
            } else {
                // An unknown length (-1) is never decremented, so it keeps its meaning across
                // reads.
                if (bytesRemaining != -1) {
                    bytesRemaining -= bytesRead;
                }

                bytesTransferred(bytesRead);
                return bytesRead;
            }
        }
    }

    @Override
    @Nullable
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws AssetDataSourceException {
        uri = null;
        try {
            if (inputStream != null) {

                inputStream.close();
            }
        } catch (IOException e) {

            throw new AssetDataSourceException(e, 2000);
        } finally {

            // The finally block drops the stream reference and ends the transfer even when close
            // throws.
            inputStream = null;
            if (opened) {
                opened = false;
                transferEnded();
            }
        }
    }

    public static final class AssetDataSourceException extends DataSourceException {

        public AssetDataSourceException(@Nullable Throwable cause, int reason) {
            super(cause, reason);
        }
    }
}

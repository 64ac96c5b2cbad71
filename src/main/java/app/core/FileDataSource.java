/*
 * Reads a byte range of a local file through a read-only RandomAccessFile. The expected call order
 * is open, then read any number of times, then close. open seeks to the DataSpec position and
 * works out how many bytes remain, either from the given length or up to the end of the file. read
 * serves at most that many bytes in total, and close releases the file. The transfer callbacks
 * inherited from BaseDataSource2 run in a fixed order: initializing, then started after a
 * successful open, then ended on close only if open succeeded.
 */
package app.core;

import android.net.Uri;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A {@link DataSource} for reading local files.
 */
public final class FileDataSource extends BaseDataSource2 {

    /**
     * Thrown when opening, reading or closing a file fails.
     */
    public static class FileDataSourceException extends DataSourceException {

        /**
         * Carries an explicit message, an optional cause and the numeric error code used
         * throughout this class.
         */
        public FileDataSourceException(
                @Nullable String message,
                @Nullable Throwable cause,
                int errorCode) {
            super(message, cause, errorCode);
        }

        public FileDataSourceException(Throwable cause, int errorCode) {
            super(cause, errorCode);
        }
    }

    /**
     * Creates {@link FileDataSource} instances.
     */
    public static final class Factory implements DataSource.Factory {

        @Nullable
        private PlayerActionListener2 transferListener;

        /**
         * Each call returns a new source; a listener is attached only when one has been set.
         */
        @Override
        public FileDataSource createDataSource() {
            FileDataSource dataSource = new FileDataSource();
            if (transferListener != null) {
                dataSource.addTransferListener(transferListener);
            }
            return dataSource;
        }
    }

    @Nullable
    private RandomAccessFile file;
    @Nullable
    private Uri uri;
    /**
     * Counts down as reads succeed; once it reaches 0, read returns -1.
     */
    private long bytesRemaining;
    /**
     * Set only at the end of a successful open, so close reports transferEnded only to match an
     * earlier transferStarted.
     */
    private boolean opened;

    public FileDataSource() {
        super(false);
    }

    @Override
    public long open(DataSpec dataSpec) throws FileDataSourceException {
        Uri uri = dataSpec.uri;
        this.uri = uri;

        // Runs before the file is opened, so it is reported even when opening then throws.
        transferInitializing(dataSpec);
        RandomAccessFile file = openFile(uri);
        this.file = file;

        long bytesRemaining;
        try {
            file.seek(dataSpec.position);
            bytesRemaining = dataSpec.length;
            // -1 means the length is unset, so read up to the end of the file
            if (bytesRemaining == -1L) {
                // Example: with a 1000-byte file and position 200, the length becomes 800.
                bytesRemaining = this.file.length() - dataSpec.position;
            }
            this.bytesRemaining = bytesRemaining;
        } catch (IOException e) {
            throw new FileDataSourceException(e, 2000);
        }
        // A position past the end gives a negative count, e.g. position 1200 in a 1000-byte file
        // gives -200, and open fails with code 2008.
        if (bytesRemaining < 0) {
            throw new FileDataSourceException(null, null, 2008);
        }
        opened = true;
        transferStarted(dataSpec);
        return this.bytesRemaining;
    }

    private static RandomAccessFile openFile(Uri uri) throws FileDataSourceException {
        try {
            // Opens in read mode using only the URI path; a query or fragment is not part of that
            // path.
            return new RandomAccessFile(Assertions.checkNotNull(uri.getPath()), "r");
        } catch (FileNotFoundException e) {
            // When the file is missing and the URI has a query or fragment, code 1004 is thrown
            // with a hint to build the URI from a file path.
            if (!TextUtils.isEmpty(uri.getQuery()) || !TextUtils.isEmpty(uri.getFragment())) {
                throw new FileDataSourceException(
                        String.format("uri has query and/or fragment, which are not supported. "
                                        + "Did you call Uri.parse() on a string containing '?' or '#'? "
                                        + "Use Uri.fromFile(new File(path)) to avoid this. path=%s,query=%s,fragment=%s",
                                uri.getPath(), uri.getQuery(), uri.getFragment()),
                        e, 1004);
            }
            // Access denied (EACCES) maps to 2006, the same code as a SecurityException; any other
            // missing-file cause maps to 2005.
            throw new FileDataSourceException(e,
                    (e.getCause() instanceof ErrnoException && ((ErrnoException) e.getCause()).errno == OsConstants.EACCES)
                            ? 2006 : 2005);
        } catch (SecurityException e) {
            throw new FileDataSourceException(e, 2006);
        } catch (RuntimeException e) {
            // Any other runtime failure while opening maps to the generic code 2000.
            throw new FileDataSourceException(e, 2000);
        }
    }

    @Override
    public void close() throws FileDataSourceException {
        // The finally block clears the file and reports the end of the transfer even when closing
        // throws.
        uri = null;
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException e) {
            throw new FileDataSourceException(e, 2000);
        } finally {
            file = null;
            if (opened) {
                opened = false;
                transferEnded();
            }
        }
    }

    @Override
    @Nullable
    public Uri getUri() {
        return uri;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws FileDataSourceException {
        // A zero-length request returns 0 before the end-of-data check, so it never reports -1.
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return -1;
        }

        int bytesRead;
        try {
            // The request is capped at the remaining count. Example: with 10 bytes left and
            // readLength 4096, 10 bytes are requested. The cast cannot overflow because the
            // minimum never exceeds readLength.
            bytesRead =
                    BundleUtils.requireNonNull(file)
                            .read(buffer, offset, (int) Math.min(bytesRemaining, readLength));
        } catch (IOException e) {
            throw new FileDataSourceException(e, 2000);
        }

        // RandomAccessFile returns -1 at end of file; only positive counts reduce the remaining
        // bytes and notify listeners, and -1 passes through to the caller.
        if (bytesRead > 0) {
            bytesRemaining -= bytesRead;
            bytesTransferred(bytesRead);
        }
        return bytesRead;
    }
}

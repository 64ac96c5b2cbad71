/*
 * Reads a local file as a byte stream for the l50 base class. a() opens the file at the spec's
 * offset and fixes how many bytes may be read, read() hands them out until that count reaches
 * zero, and close() releases the file. Each failure comes out as FileDataSourceException with an
 * integer code chosen by its cause. The opened flag links the calls so that e() in close runs
 * once, and only after a successful open.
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

public final class FileDataSource2 extends l50 {

	/**
	 * Thrown when opening, reading or closing the file fails.
	 */
	public static class FileDataSourceException extends hh2 {

		public FileDataSourceException(Throwable cause, int errorCode) {
			super(cause, errorCode);
		}

		public FileDataSourceException(@Nullable String message, @Nullable Throwable cause, int errorCode) {
			super(message, cause, errorCode);
		}
	}

	@Nullable
	private Uri uri;
	@Nullable
	private RandomAccessFile file;

	private long bytesRemaining;
	private boolean opened;

	public FileDataSource2() {
		super(false);
	}

	/**
	 * Codes: 1004 when the missing file's URI has a query or fragment, 2006 for security or EACCES
	 * errors, 2005 for other not-found cases, 2000 for other runtime failures.
	 */
	private static RandomAccessFile openRandomAccessFile(Uri uri) throws FileDataSourceException {
		try {
			return new RandomAccessFile(ks.e(uri.getPath()), "r");
		} catch (FileNotFoundException e) {
			if (!TextUtils.isEmpty(uri.getQuery()) || !TextUtils.isEmpty(uri.getFragment())) {
				throw new FileDataSourceException(
						String.format(
								"uri has query and/or fragment, which are not supported. Did you call Uri.parse()"
										+ " on a string containing '?' or '#'? Use Uri.fromFile(new File(path)) to"
										+ " avoid this. path=%s,query=%s,fragment=%s",
								uri.getPath(), uri.getQuery(), uri.getFragment()),
						e, 1004);
			}
			throw new FileDataSourceException(e,
					e6e.a >= 21 && PermissionErrorChecker.isPermissionDenied(e.getCause()) ? 2006 : 2005);
		} catch (SecurityException e) {
			throw new FileDataSourceException(e, 2006);
		} catch (RuntimeException e) {
			throw new FileDataSourceException(e, 2000);
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @throws FileDataSourceException Thrown when there is an error while opening the file.
	 */
	@Override
	public long a(oh2 dataSpec) throws FileDataSourceException {
		uri = dataSpec.a;
		// f runs before opening; g runs only after every check passes and opened is set, so a
		// failed open reaches neither g nor the e() in close.
		f(dataSpec);

		RandomAccessFile randomAccessFile = openRandomAccessFile(uri);
		file = randomAccessFile;

		long bytesRemaining;
		try {
			randomAccessFile.seek(dataSpec.g);
			// A length of -1 means read to the end: a 1000-byte file at offset 200 leaves 800. An
			// offset past the end gives a negative count and code 2008.
			bytesRemaining = dataSpec.h == -1L ? randomAccessFile.length() - dataSpec.g
					: dataSpec.h;
			this.bytesRemaining = bytesRemaining;
		} catch (IOException e) {
			throw new FileDataSourceException(e, 2000);
		}
		if (bytesRemaining < 0) {
			throw new FileDataSourceException(null, null, 2008);
		}

		opened = true;
		g(dataSpec);

		return bytesRemaining;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @throws FileDataSourceException Thrown if an error occurs reading from the file.
	 */
	@Override
	public int read(byte[] buffer, int offset, int readLength) throws FileDataSourceException {
		// A zero-length read returns 0 even when data is used up; otherwise used-up data returns
		// -1.
		if (readLength == 0) {
			return 0;
		} else if (bytesRemaining == 0) {
			return -1;
		}

		int bytesRead;
		try {
			// Never asks for more than remains: with 5 bytes left and readLength 100 it reads at
			// most 5, so the int cast cannot overflow.
			bytesRead = e6e.j(file).read(buffer, offset,
					(int) Math.min(bytesRemaining, readLength));
		} catch (IOException e) {
			throw new FileDataSourceException(e, 2000);
		}

		if (bytesRead > 0) {
			bytesRemaining -= bytesRead;
			d(bytesRead);
		}

		return bytesRead;
	}

	@Override
	@Nullable
	public Uri getUri() {
		return uri;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @throws FileDataSourceException Thrown if there is an error closing the file.
	 */
	@Override
	public void close() throws FileDataSourceException {
		uri = null;
		try {
			if (file != null) {
				file.close();
			}
		} catch (IOException e) {
			throw new FileDataSourceException(e, 2000);
		} finally {
			// The file is nulled and e() runs in finally, so both happen even when closing throws.
			file = null;
			if (opened) {
				opened = false;
				e();
			}
		}
	}

	private static final class PermissionErrorChecker {
		private static boolean isPermissionDenied(@Nullable Throwable error) {
			return error instanceof ErrnoException
					&& ((ErrnoException) error).errno == OsConstants.EACCES;
		}
	}
}

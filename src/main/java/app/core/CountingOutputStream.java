/*
 * Output stream that throws away every byte written and only keeps a tally of how many, which
 * getCount returns.
 */
package app.core;

import androidx.annotation.NonNull;

import java.io.OutputStream;

final class CountingOutputStream extends OutputStream {
	private long count = 0L;

	long getCount() {
		return this.count;
	}

	public void write(int b) {
		++this.count;
	}

	public void write(byte[] b) {
		this.count += (long)b.length;
	}

	public void write(@NonNull byte[] b, int off, int len) {
		if (off >= 0 && off <= b.length && len >= 0) {
			int end = off + len;
			// The end >= 0 test catches int overflow: off 10 with len Integer.MAX_VALUE wraps end
			// to a negative value, which is rejected.
			if (end <= b.length && end >= 0) {
				this.count += (long)len;
			} else {
				throw new IndexOutOfBoundsException();
			}
		} else {
			throw new IndexOutOfBoundsException();
		}
	}
}

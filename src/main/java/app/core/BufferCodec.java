package app.core;

import androidx.annotation.Nullable;

import app.core.oj2;

/**
 * Codec that turns buffers of {@code I} into buffers of {@code O}.
 *
 * @param <I> The type of input buffers processed by the codec.
 * @param <O> The type of output buffers processed by the codec.
 * @param <E> The type of the exception thrown if decoding fails.
 */
public interface BufferCodec<I, O, E extends oj2> {
	/**
	 * Returns the next input buffer, or null if a buffer is not available.
	 */
	@Nullable
	I dequeueInputBuffer() throws E;

	/**
	 * Queues an input buffer for decoding.
	 */
	void queueInputBuffer(I inputBuffer) throws E;

	/** Returns the next available output buffer or null if not available. */
	@Nullable
	O dequeueOutputBuffer() throws E;

	/**
	 * Flushes the codec, abandoning all its pending input and output.
	 */
	void flush();

	/** Releases all resources held by the codec. */
	void release();
}

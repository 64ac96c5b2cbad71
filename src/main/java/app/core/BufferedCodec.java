package app.core;

import androidx.annotation.Nullable;

/**
 * Interface for buffered media codecs, facilitating management of input and output buffers.
 *
 * @param <I> The type of the input buffers.
 * @param <O> The type of the output buffers.
 * @param <E> The type of exception that may be thrown during operation.
 */
public interface BufferedCodec<I, O, E extends BaseAppException> {

  /**
   * Dequeues an input buffer.
   *
   * @return The input buffer to be filled, or null.
   * @throws E If an error occurs while dequeuing the input buffer.
   */
  @Nullable
  I dequeueInputBuffer() throws E;

  /**
   * Queues an input buffer.
   *
   * @param inputBuffer The input buffer to queue.
   * @throws E If an error occurs while queuing the input buffer.
   */
  void queueInputBuffer(I inputBuffer) throws E;

  /**
   * Dequeues an output buffer.
   *
   * @return The output buffer, or null.
   * @throws E If an error occurs while dequeuing the output buffer.
   */
  @Nullable
  O dequeueOutputBuffer() throws E;

  /**
   * Sets the output start time.
   *
   * @param outputStartTimeUs The start time in microseconds.
   */
  void setOutputStartTimeUs(long outputStartTimeUs);

  /** Flushes internal buffers of the codec. */
  void flush();

  /** Releases any resources held by the codec. */
  void release();
}

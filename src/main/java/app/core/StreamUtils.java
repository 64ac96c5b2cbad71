/*
 * Reads a whole InputStream into one byte array, or into text in a named charset. readChunks fills
 * a queue of ever larger buffers until end of stream, and joinChunks copies the bytes read into a
 * single array of the exact length. Input is capped at Integer.MAX_VALUE - 8 bytes, and longer
 * input raises OutOfMemoryError.
 */
package app.core;

import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Queue;

/**
 * Provides utility methods for working with byte arrays and I/O streams.
 */
public final class StreamUtils {
  private static final OutputStream nullOutputStream = new OutputStream() {
    @Override
    public void write(int b) {
    }

    @Override
    public void write(byte[] b) {
      Preconditions.checkNotNull(b);
    }

    @Override public void write(byte[] b, int off, int len) {
      Preconditions.checkNotNull(b);
      Preconditions.checkPositionIndexes(off, off + len, b.length);
    }

    @Override
    public String toString() {
      return "ByteStreams.nullOutputStream()";
    }
  };

  /**
   * The first chunk is returned as is when it alone holds size bytes. Otherwise it is grown to
   * size and filled from the following chunks until size bytes are copied, taking only the leading
   * part of the last, partly filled chunk.
   */
  private static byte[] joinChunks(Queue<byte[]> chunks, int size) {
    if (chunks.isEmpty()) {
      return new byte[0];
    }
    byte[] result = chunks.remove();
    if (result.length == size) {
      return result;
    }

    int remaining = size - result.length;
    result = Arrays.copyOf(result, size);
    while (remaining > 0) {
      byte[] chunk = chunks.remove();
      int chunkOffset = size - remaining;
      int length = Math.min(remaining, chunk.length);
      System.arraycopy(chunk, 0, result, chunkOffset, length);
      remaining -= length;
    }

    return result;
  }


  public static byte[] toByteArray(InputStream in) throws IOException {
    // Presize the ArrayDeque to avoid ArrayDeque's resizing behavior
    Queue<byte[]> bufs = new ArrayDeque<byte[]>(20);
    Preconditions.checkNotNull(in);
    return readChunks(in, bufs, 0);
  }

  private static byte[] readChunks(InputStream in, Queue<byte[]> bufs, int totalLen)
      throws IOException {
    // Start with a buffer sized by what has been read so far, between 128 and 8192 bytes
    int bufSize = Math.min(8192, Math.max(128, Integer.highestOneBit(totalLen) * 2));

    while (totalLen < Integer.MAX_VALUE - 8) {
      // The last buffer is clipped so the running total never passes MAX_VALUE - 8.
      int bufLen = Math.min(bufSize, Integer.MAX_VALUE - 8 - totalLen);
      byte[] buf = new byte[bufLen];
      bufs.add(buf);
      int off = 0;

      while (off < bufLen) {
        int r = in.read(buf, off, bufLen - off);

        if (r == -1) {
          return joinChunks(bufs, totalLen);
        }

        off += r;
        totalLen += r;
      }

      // From a fresh start bufSize is 128, because highestOneBit(0) is 0, and it then grows
      // fourfold below 4096 and twofold above: 128, 512, 2048, 8192, 16384. saturatedMultiply
      // keeps it from overflowing.
      bufSize = IntMath.saturatedMultiply(bufSize, bufSize < 4096 ? 4 : 2);
    }

    // At the cap, one more readable byte shows that the input cannot fit.
    if (in.read() != -1) {
      throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
    return joinChunks(bufs, Integer.MAX_VALUE - 8);
  }

  /** The whole stream read as text in the named charset. */
  public static String readText(InputStream in, String charsetName) throws IOException {
    return new String(toByteArray(in), charsetName);
  }

}

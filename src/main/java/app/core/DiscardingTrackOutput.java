/*
 * Consumes extractor sample data without keeping it. Format and sample metadata calls are ignored.
 * Stream input is read into a reusable 4096-byte scratch buffer and overwritten. ByteReader input
 * is skipped directly.
 */
package app.core;

import androidx.annotation.Nullable;

import java.io.EOFException;
import java.io.IOException;

/**
 * A no-op {@link TrackOutput}.
 */
public final class DiscardingTrackOutput implements TrackOutput {

  private final byte[] scratchBuffer;

  /** Creates an instance. */
  public DiscardingTrackOutput() {
    scratchBuffer = new byte[4096];
  }

  @Override
  public void format(Format format) {
    // Do nothing.
  }

  @Override
  public int sampleData(ExtractorInput input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException{
    // Each call consumes at most one buffer's worth. For example, with length 10000 at most 4096
    // bytes are read, and the returned count tells the caller how much more to request.
    int bytesToRead = Math.min(scratchBuffer.length, length);
    int bytesRead = input.read(scratchBuffer, 0, bytesToRead);
    // A result of -1 means end of input. It is returned only when allowEndOfInput is set and
    // otherwise becomes an EOFException.
    if (bytesRead == -1) {
      if (allowEndOfInput) {
        return -1;
      }
      throw new EOFException();
    }
    return bytesRead;
  }

  @Override
  public void sampleData(ByteReader byteReader, int length, int sampleDataPart) {
    byteReader.skipBytes(length);
  }

  @Override
  public void sampleMetadata(
      long timeUs,
      int flags,
      int size,
      int offset,
      @Nullable CryptoData cryptoData) {
    // Do nothing.
  }
}

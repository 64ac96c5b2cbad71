/*
 * Receives the output of one media track: a format, sample bytes from a MediaDataReader or a
 * BoxReader, and per-sample metadata giving time, flags, size, offset and optional encryption
 * info. The default methods forward to the full forms with sampleDataPart 0. Implementers
 * therefore supply setFormat, the two full sampleData forms and the five-argument sampleMetadata,
 * while onSeek defaults to doing nothing.
 */
package app.core;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Arrays;

public interface TrackOutput {

  /**
   * Encryption parameters for one sample, compared by value: the contents of keyData, not its
   * reference, decide equality and the hash code.
   */
  final class CryptoInfo {

    public final int cryptoMode;

    public final byte[] keyData;

    public final int encryptedBlocks;

    public final int clearBlocks;

    public CryptoInfo(
        int cryptoMode, byte[] keyData, int encryptedBlocks, int clearBlocks) {
      this.cryptoMode = cryptoMode;
      this.keyData = keyData;
      this.encryptedBlocks = encryptedBlocks;
      this.clearBlocks = clearBlocks;
    }

    @Override
    public boolean equals(@Nullable Object o) {
      if (this == o) {
        return true;
      }
      if (o == null || CryptoInfo.class != o.getClass()) {
        return false;
      }
      CryptoInfo cryptoInfo = (CryptoInfo) o;
      return cryptoMode == cryptoInfo.cryptoMode
          && encryptedBlocks == cryptoInfo.encryptedBlocks
          && clearBlocks == cryptoInfo.clearBlocks
          && Arrays.equals(keyData, cryptoInfo.keyData);
    }

    @Override
    public int hashCode() {
      int result = cryptoMode;
      result = 31 * result + Arrays.hashCode(keyData);
      result = 31 * result + encryptedBlocks;
      result = 31 * result + clearBlocks;
      return result;
    }
  }

  /**
   * Sets the format of the media output by the track.
   *
   * @param format The new format.
   */
  void setFormat(rt4 format);

  default int sampleData(MediaDataReader input, int length, boolean allowEndOfInput) throws IOException {
    return sampleData(input, length, allowEndOfInput, 0);
  }

  int sampleData(
      MediaDataReader input,
      int length,
      boolean allowEndOfInput,
      int sampleDataPart
      ) throws IOException;

  void sampleData(
      BoxReader data,
      int length,
      int sampleDataPart
      );

  /**
   * Sends the given bytes through sampleData as part 0, the same path as other BoxReader sample
   * data.
   */
  default void sampleMetadata(BoxReader data, int length) {
      sampleData(data, length, 0);
  }

  void sampleMetadata(
      long timeUs,
      int flags,
      int size,
      int offset,
      @Nullable CryptoInfo cryptoInfo
      );

  default void onSeek(long readableOffset) {
    // do nothing
  }
}

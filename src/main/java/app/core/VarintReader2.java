package app.core;

import java.io.IOException;

/**
 * Utility for reading length-prefixed variable-length integers.
 */
final class VarintReader2 {

  /**
   * Index i is the marker for a length of i+1 bytes: a leading 0x80 means 1 byte, 0x01 means 8
   * bytes.
   */
  private static final long[] LENGTH_MASKS = {
      0x80, 0x40, 0x20, 0x10, 0x08, 0x04, 0x02, 0x01
  };

  /**
   * Eight bytes, the longest length the masks allow; byte 0 keeps the marker byte.
   */
  private final byte[] buffer;

  /**
   * 0 means the next byte read is the marker; 1 means length is known and value bytes remain.
   */
  private int state;
  private int length;

  public VarintReader2() {
    buffer = new byte[8];
  }

  /**
   * Resets the state of the reader, preparing it to start a new varint.
   */
  public void reset() {
    state = 0;
    length = 0;
  }

  /**
   * Returns the length of the data being read, in bytes. Returns 0 if called before the first byte
   * is read.
   */
  public int getLength() {
    return length;
  }

  /**
   * Reads varint data from the provided {@link ExtractorInput}.
   *
   * @param extractorInput The {@link ExtractorInput} from which to read data.
   * @param allowEndOfInput If the end of input is reached before the first byte is read, return -1
   *     rather than throwing.
   * @param removeLengthMask If true, the length mask is removed from the value returned.
   * @param maximumAllowedLength Maximum allowed value length.
   * @return The decoded value if successfully read, -1 if {@code allowEndOfInput} is true and
   *     the end of the input was reached, or -2 if the length value exceeds maximum allowed value.
   * @throws IOException If there is an error reading from {@code extractorInput}.
   */
  public long readVarint(ExtractorInput extractorInput, boolean allowEndOfInput,
      boolean removeLengthMask, int maximumAllowedLength) throws IOException {
    if (state == 0) {
      // Read the VINT marker and length
      if (!extractorInput.readFully(buffer, 0, 1, allowEndOfInput)) {
        return -1;
      }
      length = lengthFromMask(buffer[0] & 0xFF);
      if (length == -1) {
        throw new IllegalStateException("No valid varint length mask found");
      }
      state = 1;
    }

    // Checked on every call, so a call resumed in state 1 tests the stored length against the new
    // maximum.
    if (length > maximumAllowedLength) {
      // This value is exceeding the maximum allowed. Reset and let the caller know.
      state = 0;
      return -2;
    }

    // Read the remaining value bytes.
    if (length != 1) {
      // If this read throws, state stays 1, so the next call reuses the stored length without
      // rereading the marker.
      extractorInput.readFully(buffer, 1, length - 1);
    }
    state = 0;
    return decodeVarint(buffer, length, removeLengthMask);
  }

  /**
   * Returns length of variable encoded integer based on mask of the first byte.
   *
   * @param firstByteHeader The first byte of the variable length integer.
   * @return The length in bytes, or {@code -1} if the length mask is not found.
   */
  public static int lengthFromMask(int firstByteHeader) {
    // The highest set bit decides: 0x1A has 0x10 as its first match, so length 4. A zero byte
    // matches nothing.
    for (int i = 0; i < LENGTH_MASKS.length; i++) {
      if ((LENGTH_MASKS[i] & firstByteHeader) != 0) {
        return i + 1;
      }
    }
    return -1;
  }

  /**
   * Decodes variable length integer from the byte array based on provided length.
   *
   * @param buffer Byte array to decode the the integer from.
   * @param length The length of the variable length integer.
   * @param removeLengthMask If true, the length mask is removed from the value returned.
   * @return Decoded integer.
   */
  public static long decodeVarint(byte[] buffer, int length, boolean removeLengthMask) {
    long varint = buffer[0] & 0xFF;
    if (removeLengthMask) {
      // Clears only the marker bit: 0x81 with length 1 decodes to 1.
      varint &= ~LENGTH_MASKS[length - 1];
    }

    for (int i = 1; i < length; i++) {
      // Big-endian: bytes 0x40 0x02 with the mask removed give 2.
      varint = (varint << 8) | (buffer[i] & 0xFF);
    }
    return varint;
  }
}

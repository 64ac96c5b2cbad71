package app.core;

import java.io.IOException;

/* package */ final class VarintReader {

  private final ByteReader buffer;

  private int bytesRead;

  public VarintReader() {
    buffer = new ByteReader(8);
  }

  /**
   * Try reading variable integer.
   *
   * @return parsed value, or {@link Long#MIN_VALUE} if the start code is zero
   */
  private long readVarint(ExtractorInput input) throws IOException {
    // Read the start code.
    input.peekFully(buffer.getData(), 0, 1);
    // Masked to unsigned so start codes of 0x80 and above don't sign-extend.
    int startCode = buffer.getData()[0] & 0xFF;
    // A zero start code has no marker bit in its byte, so no length can be read from it.
    if (startCode == 0) {
      return Long.MIN_VALUE;
    }

    // Find the length of the integer from the number of zeros preceding the start code.
    int mask = 0x80;
    int varintLength = 0;
    // Counts leading zeros; e.g. start code 0x40 gives length 1 and mask 0x40, for two bytes in
    // total.
    while ((startCode & mask) == 0) {
      mask >>= 1;
      varintLength++;
    }
    // Now mask has a 1 set at the position of the start code.

    long value = startCode & ~mask;

    // Read the remaining integer data.
    input.peekFully(buffer.getData(), 1, varintLength);
    // Appends bytes big-endian; e.g. 0x41 0x02 gives (1 << 8) + 2 = 258 once the marker bit is
    // dropped.
    for (int i = 0; i < varintLength; i++) {
      value <<= 8;
      value += buffer.getData()[i + 1] & 0xFF;
    }

    // Counts the start code plus the data bytes, so readEbmlHeader can track its progress through
    // the header.
    bytesRead += varintLength + 1;
    return value;
  }

  /**
   * Try reading EBML header of file to check whether we can read it.
   */
  public boolean readEbmlHeader(ExtractorInput input) throws IOException {
    // The search window is 1024 bytes, or the whole resource when it is known to be shorter.
    long resourceLength = input.getLength();
    long headerPeekLength =
        resourceLength != -1 && resourceLength <= 1024
            ? resourceLength
            : 1024;

    input.peekFully(buffer.getData(), 0, 4);
    long id = buffer.readUnsignedInt();
    // Counts the 4 bytes of the first ID candidate.
    bytesRead = 4;

    while (id != 0x1A45DFA3) { // Scan byte by byte for the EBML header ID.
      if (++bytesRead == headerPeekLength) {
        return false;
      }
      input.peekFully(buffer.getData(), 0, 1);
      // Slides the window by one byte: shift left and append the new byte.
      id = (id << 8) & 0xFFFFFF00L | (buffer.getData()[0] & 0xFF);
    }
    // Id is of EBML header
    // Next byte is size of EBML header
    long headerSize = readVarint(input);
    // bytesRead includes any bytes scanned before the ID, so headerEnd is measured from the start
    // of input.
    long headerEnd = bytesRead + headerSize;
    // Don't read the whole header if we know the header size is not actually correct.
    if (headerSize == Long.MIN_VALUE || (resourceLength != -1 && headerEnd >= resourceLength)) {
      // Rejects a zero start code, or a header that reaches or passes the end of the resource.
      return false;
    }

    while (bytesRead < headerEnd) {
      long idField = readVarint(input);
      if (idField == Long.MIN_VALUE) {
        return false;
      }
      // Next byte is length of data
      long sizeField = readVarint(input);
      // The size must fit in an int for advancePeekPosition.
      if (sizeField < 0 || sizeField > Integer.MAX_VALUE) {
        return false;
      }

      if (sizeField != 0) {
        int skip = (int) sizeField;
        input.advancePeekPosition(skip);
        bytesRead += skip;
      }
    }
    // Valid only if the elements end exactly at headerEnd; running past it means the sizes are
    // inconsistent.
    return bytesRead == headerEnd;
  }
}

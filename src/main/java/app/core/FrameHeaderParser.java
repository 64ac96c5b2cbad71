/*
 * Tests whether peeked bytes form a FLAC frame header that matches a FlacStreamInfo, and reads the
 * frame or sample number it carries. The peek methods copy bytes into a BoxReader, put the peek
 * position back, then call parseFrameHeader or readFrameSize. Results come back through a
 * FrameLength holder.
 */
package app.core;

import java.io.IOException;

public final class FrameHeaderParser {

  /**
   * Resolves the block-size code, which reads extra bytes for codes 6 and 7. It passes only when
   * the size is at most maxBlockSize; an unknown code (-1) fails.
   */
  private static boolean checkMaxSize(BoxReader frame, FlacStreamInfo streamInfo, int blocksize) {
    int nextBlockSizeType = getBlockSize(frame, blocksize);
    return nextBlockSizeType != -1
        && nextBlockSizeType <= streamInfo.maxBlockSize;
  }

  /**
   * The byte after the optional fields is the stored checksum. It is compared with a checksum
   * computed over the bytes from the frame start up to, but not including, that byte.
   */
  private static boolean checkChecksum(BoxReader frame, int frameStartPosition) {
    int crc = frame.readUnsignedByte();
    int prevFrameEndPosition = frame.getPosition();
    int crcData = BundleUtils.computeChecksum(frame.getData(), frameStartPosition,
        prevFrameEndPosition - 1, 0);
    return crc == crcData;
  }

  private static boolean readFrameSize(BoxReader frame, FlacStreamInfo streamInfo,
      boolean lastSample, FrameLength output) {
    long frameSizeOrSampleIndex;
    try {
      frameSizeOrSampleIndex = frame.readUtf8Long();
    } catch (NumberFormatException e) {
      return false;
    }
    // When the flag is clear, the coded number counts frames and is scaled: frame 3 with
    // maxBlockSize 4096 gives 12288. A malformed number returns false before output is set.
    output.length = lastSample ? frameSizeOrSampleIndex
        : frameSizeOrSampleIndex * streamInfo.maxBlockSize;
    return true;
  }

  public static boolean parseFrameHeader(BoxReader frame, FlacStreamInfo streamInfo, int minFrameSize,
      FrameLength frameOutput) {
    int frameStartPosition = frame.getPosition();
    long codedInformation = frame.readUnsignedInt();
    // These are the top 16 of the 32 bits read, and they must equal minFrameSize, so the flag
    // below is minFrameSize's low bit.
    long first15bits = codedInformation >>> 16;
    if (first15bits != minFrameSize) {
      return false;
    }

    boolean lastSample = (first15bits & 0x01) == 0x01;
    int blockSize = (int) ((codedInformation >> 12) & 0x0f);
    int sampleRate = (int) ((codedInformation >> 8) & 0x0f);
    int channels = (int) ((codedInformation >> 4) & 0x0f);
    int bitDepth = (int) ((codedInformation >> 1) & 0x07);
    boolean zeroBit = ((codedInformation & 0x01) == 0x01);

    // The short-circuit order reads the coded number, then the block-size bytes, the sample-rate
    // bytes and the checksum byte, and it stops at the first check that fails.
    return checkChannels(channels, streamInfo)
        && checkBlockSize(bitDepth, streamInfo)
        && !zeroBit
        && readFrameSize(frame, streamInfo, lastSample, frameOutput)
        && checkMaxSize(frame, streamInfo, blockSize)
        && checkSampleRate(frame, streamInfo, sampleRate)
        && checkChecksum(frame, frameStartPosition);
  }

  /**
   * Code 0 accepts any rate and codes 1–11 must match the stream's code. Code 12 reads a byte in
   * kHz, 13 reads a 16-bit value in Hz, and 14 reads one in tens of Hz, so 4410 under code 14 is
   * 44100. Code 15 fails.
   */
  private static boolean checkSampleRate(BoxReader frame, FlacStreamInfo streamInfo, int sampleRate) {
    int frameHeaderSampleRate = streamInfo.sampleRate;
    int nextSampleRateCode = sampleRate;
    if (nextSampleRateCode == 0) {
      return true;
    } else if (nextSampleRateCode <= 11) {
      return (nextSampleRateCode == streamInfo.sampleRateCode);
    } else if (nextSampleRateCode == 12) {
      return frame.readUnsignedByte() * 1000 == frameHeaderSampleRate;
    } else if (nextSampleRateCode <= 14) {
      int sampleRateFromFrame = frame.readUnsignedShort();
      if (nextSampleRateCode == 14) {
        sampleRateFromFrame *= 10;
      }
      return sampleRateFromFrame == frameHeaderSampleRate;
    }
    return false;
  }

  /**
   * Compares the bit-depth code: 0 accepts any depth, and any other code must equal bitDepthCode.
   */
  private static boolean checkBlockSize(int bitDepth, FlacStreamInfo streamInfo) {
    int nextBlockSizeCode = bitDepth;
    if (nextBlockSizeCode == 0) {
      return true;
    } else {
      return nextBlockSizeCode == streamInfo.bitDepthCode;
    }
  }

  /**
   * Codes 0–7 are the channel count minus one, so a stereo stream needs 1. Codes 8–10 pass only
   * for two channels.
   */
  private static boolean checkChannels(int channels, FlacStreamInfo streamInfo) {
    int nextChannelAssignment = channels;
    if (nextChannelAssignment <= 7) {
      return nextChannelAssignment == streamInfo.channels - 1;
    } else {
      return nextChannelAssignment <= 10 && streamInfo.channels == 2;
    }
  }

  public static boolean peekFrameHeader(MediaSourceOptions input, FlacStreamInfo streamInfo,
      int minFrameSize, FrameLength frameOutput) throws IOException {
    long originalPeekPosition = input.getPeekPosition();
    byte[] scratch = new byte[2];
    input.peekFully(scratch, 0, 2);
    int leadingBits = (scratch[0] & 0xFF) << 8 | (scratch[1] & 0xFF);
    // The first two bytes are read big-endian. On either path the peek position is restored before
    // returning.
    if (leadingBits != minFrameSize) {
      input.resetPeekPosition();
      input.advancePeekPosition((int) (originalPeekPosition - input.getPosition()));
      return false;
    }

    BoxReader frame = new BoxReader(16);
    System.arraycopy(scratch, 0, frame.getData(), 0, 2);
    frame.setLimit(ExtractorUtil2.readUpTo(input, frame.getData(), 2, 14));
    input.resetPeekPosition();
    input.advancePeekPosition((int) (originalPeekPosition - input.getPosition()));
    return parseFrameHeader(frame, streamInfo, minFrameSize, frameOutput);
  }

  public static long peekSampleNumber(MediaSourceOptions input, FlacStreamInfo streamInfo)
      throws IOException {
    input.resetPeekPosition();
    // Skips one header byte, peeks the flag byte, then skips two more bytes to reach the coded
    // number, which is read as 7 bytes when the flag is set and 6 otherwise.
    input.advancePeekPosition(1);
    byte[] scratch = new byte[1];
    input.peekFully(scratch, 0, 1);
    boolean lastSample = (scratch[0] & 0x01) == 0x01;

    input.advancePeekPosition(2);

    int scratchSize = lastSample ? 7 : 6;
    BoxReader scratchPacketBuffer = new BoxReader(scratchSize);
    scratchPacketBuffer.setLimit(ExtractorUtil2.readUpTo(input, scratchPacketBuffer.getData(),
        0, scratchSize));
    input.resetPeekPosition();

    FrameLength frameOutput = new FrameLength();

    if (!readFrameSize(scratchPacketBuffer, streamInfo, lastSample, frameOutput)) {
      throw  t29.a(null, null);
    }

    return frameOutput.length;
  }

  /**
   * Codes 2–5 double from 576 and codes 8–15 double from 256, so code 12 gives 4096. Codes 6 and 7
   * read a value stored minus one, and any other code gives -1.
   */
  public static int getBlockSize(BoxReader frame, int blockSizeType) {
    int nextBlockSizeCode = blockSizeType;
    switch (nextBlockSizeCode) {
      case 1:
        return 192;
      case 2:
      case 3:
      case 4:
      case 5:
        return 576 * (1 << (nextBlockSizeCode - 2));
      case 6:
        return frame.readUnsignedByte() + 1;
      case 7:
        return frame.readUnsignedShort() + 1;
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
        return 256 * (1 << (nextBlockSizeCode - 8));
      default:
        return -1;
    }
  }

  /**
   * Out-parameter that lets the checks return a boolean and still pass back the number.
   */
  public static final class FrameLength {
    public long length;
  }
}

package app.core;

import java.io.EOFException;
import java.io.IOException;

/**
 * Extracts data from ADTS streams.
 */
public final class AdtsExtractor implements Extractor {

  /**
   * Factory for {@link AdtsExtractor} instances.
   */
  public static final ExtractorsFactory FACTORY = () -> new Extractor[]{new AdtsExtractor()};

  // Extractor outputs.
  private final AdtsReader adtsReader;
  private final ByteReader sampleBuffer;

  // Bit 0 enables constant bitrate seeking, bit 1 enables it unconditionally.
  private final int flags;

  private boolean trackOutputStarted;
  private boolean outputSeekMap;

  // Used when reading the first frame.
  private final ByteReader id3HeaderBuffer;
  private final BitReader headerBits;

  // Used when seeking.
  private long seekOffset;

  // Used when calculating average frame size for seeking
  private boolean scanned;
  private long firstFrameOffset;
  private int averageFrameSize;

  // Set in init().
  private ExtractorOutput extractorOutput;

  /**
   * Creates a new extractor for ADTS bitstreams.
   */
  public AdtsExtractor() {
    this(0);
  }

  /**
   * Creates a new extractor for ADTS bitstreams.
   */
  public AdtsExtractor(int flags) {
    // Bit 1 implies bit 0, so asking for unconditional constant bitrate seeking also turns on the
    // frame size estimate; e.g. flags 2 becomes 3.
    this.flags = (flags & 2) != 0
        ? flags | 1
        : flags;
    adtsReader = new AdtsReader(true);
    sampleBuffer = new ByteReader(2048);
    averageFrameSize = -1;
    firstFrameOffset = -1;
    id3HeaderBuffer = new ByteReader(10);
    headerBits = new BitReader(id3HeaderBuffer.getData());
  }

  /**
   * Averages the sizes of up to 1000 peeked frames. It runs at most once per extractor because
   * scanned stays set, even after the malformed-stream exception. If no frame is counted,
   * averageFrameSize is left at -1.
   */
  private void estimateAverageFrameSize(ExtractorInput input) throws IOException {
    if (scanned) {
      return;
    }
    averageFrameSize = -1;
    // Go through the frames we need to estimate average frame size.
    input.resetPeekPosition();
    if (input.getPosition() == 0) {
      // An ID3 tag can only precede the first frame at the start of input; skipping it also
      // records firstFrameOffset.
      skipId3Tag(input);
    }
    int numValidFrames = 0;
    long totalValidFramesSize = 0;
    try {
      while(input.peekFully(id3HeaderBuffer.getData(), 0, 2, true)) {
        id3HeaderBuffer.setPosition(0);
        int syncBytes = id3HeaderBuffer.readUnsignedShort();
        if (!AdtsReader.isAdtsSyncWord(syncBytes)) {
          // A sync word mismatch discards every frame counted so far, so no estimate is built from
          // misaligned data.
          numValidFrames = 0;
          break;
        }
        if (!input.peekFully(id3HeaderBuffer.getData(), 0, 4, true)) {
          break;
        }
        headerBits.setPosition(0);
        headerBits.skipBits(14); // Skip syncword and MPEG version.
        int frameSize = headerBits.readBits(13);
        if (frameSize <= 6) {
          scanned = true;
          throw ParserException.create("Malformed ADTS stream", null);
        }
        totalValidFramesSize += frameSize;
        if (++numValidFrames == 1000) {
          break;
        }
        // frameSize includes the 6 bytes already peeked (2 plus 4), so advancing by frameSize - 6
        // should land on the next sync word.
        if (!input.advancePeekPosition(frameSize - 6, true)) {
          break;
        }
      }
    } catch (EOFException e) {
      // Reached the end of the input; keep the frames counted so far.
    }
    input.resetPeekPosition();
    if (numValidFrames > 0) {
      // Uses integer division; e.g. 3 frames totalling 1000 bytes give 333.
      averageFrameSize = (int) (totalValidFramesSize / numValidFrames);
    } else {
      averageFrameSize = -1;
    }
    scanned = true;
  }

  private static int computeBitrate(
          int averageFrameSize, long durationUs) {
    // Converts to bits per second, with the long multiplication avoiding int overflow; e.g. a
    // 400-byte average over 23220 us gives 3200000000 / 23220 = 137812.
    return (int) ((averageFrameSize * 8000000L) / durationUs);
  }

  private SeekMap createSeekMap(long inputLength, boolean canUseConstantBitrateSeeking) {
    int bitrate = computeBitrate(averageFrameSize, adtsReader.getDurationUs());
    return new ConstantBitrateSeekMap(
        inputLength, firstFrameOffset, bitrate, averageFrameSize, canUseConstantBitrateSeeking);
  }

  /**
   * Emits exactly one seek map. Constant bitrate seeking needs flag bit 0 and a positive average.
   * With an unknown duration it waits, and once the input has ended it falls back to unseekable.
   */
  private void maybeOutputSeekMap(long inputLength, boolean isAdtsReaderAtEndOfInput) {
    if (outputSeekMap) {
      return;
    }

    boolean enableConstantBitrateSeeking = (flags & 1) != 0
            && averageFrameSize > 0;
    if (enableConstantBitrateSeeking && adtsReader.getDurationUs() == -9223372036854775807L
            && !isAdtsReaderAtEndOfInput) {
      // Wait until the reader knows the duration or the input has ended.
      return;
    } else if (enableConstantBitrateSeeking && adtsReader.getDurationUs() != -9223372036854775807L) {
      boolean allowSeeks = (flags & 2) != 0;
      extractorOutput.seekMap(createSeekMap(inputLength, allowSeeks));
    } else {
      extractorOutput.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
    }
    outputSeekMap = true;
  }

  /**
   * Skips consecutive tags and returns their total length, each tag being its 10-byte header plus
   * the synchsafe body size. Leaves the peek position just past them and records the first result
   * as firstFrameOffset.
   */
  private int skipId3Tag(ExtractorInput input) throws IOException {
    int totalSkippedBytes = 0;
    while (true) {
      input.peekFully(id3HeaderBuffer.getData(), 0, 10);
      id3HeaderBuffer.setPosition(0);
      if (id3HeaderBuffer.readUnsignedInt24() != 0x494433) {
        // Not an ID3 tag.
        break;
      }
      id3HeaderBuffer.skipBytes(3); // version (2 bytes), flags (1 byte).
      int framesSize = id3HeaderBuffer.readSynchSafeInt();
      int tagLength = 10 + framesSize;
      totalSkippedBytes += tagLength;

      input.advancePeekPosition(framesSize);
    }
    input.resetPeekPosition();
    input.advancePeekPosition(totalSkippedBytes);
    if (firstFrameOffset == -1) {
      firstFrameOffset = totalSkippedBytes;
    }
    return totalSkippedBytes;
  }

  /**
   * Accepts the input after four consecutive sync words covering more than 188 bytes within 8 KiB
   * of the search start. A bad sync word or frame size restarts the run one byte further on.
   */
  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    int startPosition = skipId3Tag(input);
    int searchStartPosition = startPosition;
    int headerPosition = startPosition;
    int validFramesCount = 0;
    int validFramesSize = 0;
    // Try to find four very consistent ADTS frames.
    do {
      input.peekFully(id3HeaderBuffer.getData(), 0, 2);
      id3HeaderBuffer.setPosition(0);
      if (!AdtsReader.isAdtsSyncWord(id3HeaderBuffer.readUnsignedShort())) {
        // Invalid syncword.
        validFramesCount = 0;
        validFramesSize = 0;
        headerPosition++;
        input.resetPeekPosition();
        input.advancePeekPosition(headerPosition);
      } else {
        validFramesCount++;
        if (validFramesCount >= 4 && validFramesSize > 188) {
          // Four or more frames and more than 188 bytes of valid data.
          return true;
        }
        // Skip the frame.
        input.peekFully(id3HeaderBuffer.getData(), 0, 4);
        headerBits.setPosition(0);
        headerBits.skipBits(14); // Skip syncword and MPEG version.
        int frameSize = headerBits.readBits(13);
        if (frameSize <= 6) {
          // Frame size is invalid.
          validFramesSize = 0;
          headerPosition++;
          input.resetPeekPosition();
          input.advancePeekPosition(headerPosition);
          validFramesCount = 0;
          continue;
        }
        validFramesSize += frameSize;
        input.advancePeekPosition(frameSize - 6);
      }
    } while (headerPosition - searchStartPosition < 8 * 1024);
    return false;
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    Assertions.checkNotNull(extractorOutput);

    long inputLength = input.getLength();
    // Bit 1 forces the scan; bit 0 alone also needs a known input length.
    if ((flags & 2) != 0
        || ((flags & 1) != 0 && inputLength != -1)) {
      estimateAverageFrameSize(input);
    }

    int bytesRead = input.read(sampleBuffer.getData(), 0, 2048);
    boolean readEndOfStream = bytesRead == -1;
    // Runs before the end-of-stream return so a seek map is still output when the input ends.
    maybeOutputSeekMap(inputLength, readEndOfStream);
    if (readEndOfStream) {
      return -1;
    }

    sampleBuffer.setPosition(0);
    sampleBuffer.setLimit(bytesRead);

    // After every seek, the next packet starts at the stored seekOffset.
    if (!trackOutputStarted) {
      // This is the first time we've passed data to the track output.
      adtsReader.packetStarted(seekOffset, 4);

      trackOutputStarted = true;
    }

    adtsReader.consume(sampleBuffer);

    return 0;
  }

  @Override
  public void init(ExtractorOutput output) {
    extractorOutput = output;
    adtsReader.createTracks(output, new TsPayloadReader.TrackIdGenerator(0, 1));
    output.endTracks();
  }

  @Override
  public void seek(long position, long timeUs) {
    trackOutputStarted = false;
    adtsReader.seek();
    seekOffset = timeUs;
  }

  @Override
  public void release() {
    // Do nothing
  }

}

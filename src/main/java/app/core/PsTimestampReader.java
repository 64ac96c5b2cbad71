package app.core;

import java.io.IOException;

/**
 * Calculates the duration of PS/VOB files by reading the initial SCR from the header in each PS
 * pack, then reading the final SCR and finding the difference.
 */
final class PsTimestampReader {
  /**
   * Maximum number of bytes to search for an SCR at either end of the stream.
   */
  private static final long TIMESTAMP_SEARCH_BYTES = 20000;

  /** Marks a timestamp or duration that is not known. */
  private static final long TIME_UNSET = -9223372036854775807L;

  /** Start code of a PS pack header. */
  private static final int PACK_START_CODE = 0x1BA;

  /** Result code: reading may go on from the current position. */
  private static final int RESULT_CONTINUE = 0;

  /** Result code: the input has to seek to the position set in the holder. */
  private static final int RESULT_SEEK = 1;

  /**
   * Set up once and never replaced, so the same adjuster serves both SCR values.
   */
  private final TimestampAdjuster timestampAdjuster;
  private final BoxReader scratch;

  /**
   * Set only by finish(). Once true, getDurationUs() holds its final value, which may still be
   * TIME_UNSET.
   */
  private boolean finished;
  /**
   * The *Read flags mean a search has run, even if it found nothing. In that case the matching
   * value field stays TIME_UNSET.
   */
  private boolean firstScrValueRead;
  private boolean lastScrValueRead;

  private long firstScrValue;
  private long lastScrValue;
  private long durationUs;

  public PsTimestampReader() {
    timestampAdjuster = new TimestampAdjuster(0);
    firstScrValue = TIME_UNSET;
    lastScrValue = TIME_UNSET;
    durationUs = TIME_UNSET;
    scratch = new BoxReader();
  }

  /**
   * Returns the duration in microseconds, calculated as the difference between the last and the
   * first SCR value in the stream. If the first SCR is not read yet or no PS packets have been read
   * yet, this method returns {@link #TIME_UNSET}.
   *
   * @return The PS stream duration, in microseconds, or {@link #TIME_UNSET}.
   */
  public long getDurationUs() {
    return durationUs;
  }

  /**
   * Returns the timestamp adjuster for the PS stream.
   *
   * @return The {@link TimestampAdjuster} for the PS stream.
   */
  public TimestampAdjuster getTimestampAdjuster() {
    return timestampAdjuster;
  }

  public boolean isFinished() {
    return finished;
  }

  /**
   * Reads the duration of the PS stream from the {@link MediaSourceOptions}.
   *
   * @param input The {@link MediaSourceOptions} to read from.
   * @param position   The holder that receives the position to seek to.
   * @return {@link #RESULT_SEEK} if the input has to seek to {@code position}, else
   *     {@link #RESULT_CONTINUE}.
   * @throws IOException If reading data fails or the stream is unexpectedly terminated.
   */
  public int read(MediaSourceOptions input, PositionHolder position) throws IOException {
    // The tail is searched before the head, and if the tail has no usable SCR the head is never
    // read. Each call does one step, so the caller repeats it until isFinished(), seeking whenever
    // RESULT_SEEK is returned.
    if (!lastScrValueRead) {
      return readLastScrValue(input, position);
    } else if (lastScrValue == TIME_UNSET) {
      return finish(input);
    } else if (!firstScrValueRead) {
      return readFirstScrValue(input, position);
    } else if (firstScrValue == TIME_UNSET) {
      return finish(input);
    }

    // The first SCR goes through the adjuster before the last one. The duration is the difference
    // of the two adjusted values.
    long minScrPositionUs = timestampAdjuster.adjustTsTimestamp(firstScrValue);
    long maxScrPositionUs = timestampAdjuster.adjustTsTimestampAfterPrevious(lastScrValue);
    durationUs = maxScrPositionUs - minScrPositionUs;
    return finish(input);
  }

  private int finish(MediaSourceOptions input) {
    // Drops the search buffer and rewinds the peek position, so reading can go on from the current
    // read position.
    scratch.reset(BundleUtils.EMPTY_BYTE_ARRAY);
    finished = true;
    input.resetPeekPosition();
    return RESULT_CONTINUE;
  }

  private int readFirstScrValue(MediaSourceOptions input, PositionHolder position)
      throws IOException {
    // Capped at 20000, so the cast to int cannot overflow. A shorter input is searched whole.
    int bytesToSearch = (int) Math.min(TIMESTAMP_SEARCH_BYTES, input.getLength());
    long searchStartPosition = 0;
    // Asks the caller to seek to offset 0 and call again; the peek below only runs once the input
    // is there.
    if (input.getPosition() != searchStartPosition) {
      position.position = searchStartPosition;
      return RESULT_SEEK;
    }

    scratch.reset(bytesToSearch);
    input.resetPeekPosition();
    input.peekFully(scratch.getData(), 0, bytesToSearch);
    firstScrValue = findFirstScrValue(scratch);
    firstScrValueRead = true;
    return RESULT_CONTINUE;
  }

  private long findFirstScrValue(BoxReader data) {
    int startOffset = data.getPosition();
    int endOffset = data.limit();
    // Stops four bytes before the end so the big-endian read stays inside the buffer. The first
    // start code followed by valid marker bits wins.
    for (int searchPosition = startOffset; searchPosition < endOffset - 3; searchPosition++) {
      int nextStartCode = readBigEndianInt(data.getData(), searchPosition);
      if (nextStartCode == PACK_START_CODE) {
        data.setPosition(searchPosition + 4); // move data position to after the initial 4 bytes.
        long scrValue = readScrTimestamp(data);
        if (scrValue != TIME_UNSET) {
          return scrValue;
        }
      }
    }
    return TIME_UNSET;
  }

  private int readLastScrValue(MediaSourceOptions input, PositionHolder position)
      throws IOException {
    long inputLength = input.getLength();
    int bytesToSearch = (int) Math.min(TIMESTAMP_SEARCH_BYTES, inputLength);
    // E.g. a length of 50000 gives a start of 30000, and a length of 8000 gives 0, so the whole
    // input is searched.
    long searchStartPosition = inputLength - bytesToSearch;
    if (input.getPosition() != searchStartPosition) {
      position.position = searchStartPosition;
      return RESULT_SEEK;
    }

    scratch.reset(bytesToSearch);
    input.resetPeekPosition();
    input.peekFully(scratch.getData(), 0, bytesToSearch);
    lastScrValue = findLastScrValue(scratch);
    lastScrValueRead = true;
    return RESULT_CONTINUE;
  }

  private long findLastScrValue(BoxReader data) {
    int startOffset = data.getPosition();
    int endOffset = data.limit();
    // Scans backward from the last offset where four bytes fit, so the pack header nearest the end
    // wins.
    for (int searchPosition = endOffset - 4; searchPosition >= startOffset;
        searchPosition--) {
      int nextStartCode = readBigEndianInt(data.getData(), searchPosition);
      if (nextStartCode == PACK_START_CODE) {
        data.setPosition(searchPosition + 4); // move data position to after the initial 4 bytes.
        long scrValue = readScrTimestamp(data);
        if (scrValue != TIME_UNSET) {
          return scrValue;
        }
      }
    }
    return TIME_UNSET;
  }

  /**
   * Reads the 9 bytes after a pack start code without moving the position. Returns TIME_UNSET when
   * fewer than 9 bytes remain or the marker bits do not match.
   */
  public static long readScrTimestamp(BoxReader data) {
    int position = data.getPosition();
    if (data.bytesLeft() < 9) {
      return TIME_UNSET;
    }
    byte[] scrBytes = new byte[9];
    data.readBytes(scrBytes, 0, scrBytes.length);
    data.setPosition(position);
    if (!isSyncHeader(scrBytes)) {
      return TIME_UNSET;
    }
    return parseScr(scrBytes);
  }

  /**
   * Checks the MPEG-2 pack header bits: the '01' prefix, the markers between the SCR fields, and
   * the markers after the mux rate. A start-code match whose following bytes fail these checks is
   * skipped by the search.
   */
  private static boolean isSyncHeader(byte[] data) {
    return (data[0] & 0xC4) == 0x44
            && (data[2] & 0x04) == 0x04
            && (data[4] & 0x04) == 0x04
            && (data[5] & 0x01) == 0x01
            && (data[8] & 0x03) == 0x03;
  }

  /**
   * Joins the 33-bit SCR base split by marker bits. Byte 0 gives bits 32-30 and 29-28, byte 1
   * gives 27-20, byte 2 gives 19-15 and 14-13, byte 3 gives 12-5, and byte 4 gives 4-0. The long
   * masks keep the shift to bit 32 from overflowing an int, and the 9-bit extension is dropped.
   */
  private static long parseScr(byte[] data) {
    return (data[0] & 0x38L) << 27
            | (data[0] & 0x03L) << 28
            | (data[1] & 0xFFL) << 20
            | (data[2] & 0xF8L) << 12
            | (data[2] & 0x03L) << 13
            | (data[3] & 0xFFL) << 5
            | (data[4] & 0xF8L) >> 3;
  }

  /**
   * Callers keep offset + 3 inside the array.
   */
  private int readBigEndianInt(byte[] bytes, int offset) {
    return (bytes[offset] & 0xff) << 24
            | (bytes[offset + 1] & 0xff) << 16
            | (bytes[offset + 2] & 0xff) << 8
            | (bytes[offset + 3] & 0xff);
  }

}

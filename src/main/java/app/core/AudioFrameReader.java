/*
 * Splits a byte stream of audio frames into samples for one TrackOutput: it scans for a sync word,
 * gathers one of three header kinds into a buffer, parses frame size, duration and format from it,
 * then sends the header and the rest of the frame as one sample. consume drives a state machine
 * whose progress lives in state, bytesRead and syncBits, so a frame may span any number of consume
 * calls. createTrack must run before consume, and onTimestamp must set a time before a frame
 * completes; seek returns to sync search and clears that time.
 */
package app.core;

import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class AudioFrameReader implements SampleReader {

  private final String language;
  private final BoxReader buffer;
  private final String label;
  private final int roleFlags;
  private final AtomicInteger seekCount;

  private String trackId;
  private TrackOutput trackOutput;
  @Nullable private Format format;

  private int frameType;
  private int frameSize;
  private int bytesRead;
  private int nextFrameSize;
  private int secondHeaderSize;
  private long durationUs;

  private int state;
  private long timeUs;
  private int syncBits;

  /**
   * The buffer's array, sized by constantSampleSize, receives the sync word and every header, so
   * it must be at least as long as the largest header read: 18 bytes, or the lengths the second
   * and third headers report. The first argument is stored in label and mimeType in language, and
   * both go into the format.
   */
  public AudioFrameReader(@Nullable String language, int roleFlags, int constantSampleSize, String mimeType) {
    buffer = new BoxReader(new byte[constantSampleSize]);
    state = STATE_FINDING_SYNC;
    timeUs = TIME_UNSET;
    seekCount = new AtomicInteger();
    nextFrameSize = -1;
    secondHeaderSize = -1;
    this.label = language;
    this.roleFlags = roleFlags;
    this.language = mimeType;
  }

  /**
   * Copies at most the bytes still missing toward targetLength, starting at bytesRead, so a header
   * can be completed over several calls. Example: with bytesRead 4, targetLength 18 and 10 bytes
   * left, it reads 10 and returns false; the next call reads 4 and returns true.
   */
  private boolean fillBuffer(BoxReader input, byte[] target, int targetLength) {
    int bytesToRead = Math.min(input.bytesLeft(), targetLength - bytesRead);
    input.readBytes(target, bytesRead, bytesToRead);
    bytesRead += bytesToRead;
    return bytesRead == targetLength;
  }

  private void parseFirstHeader() {
    byte[] data = buffer.getData();
    // For the first header kind the format is built once; later frames of this kind only update
    // size and duration.
    if (format == null) {
      format = AudioHeaderUtil.parseFormat(data, trackId, label, roleFlags, language, null);
      trackOutput.setFormat(format);
    }
    frameSize = AudioHeaderUtil.getFrameSize(data);
    // The header's sample count is turned into a duration, by which timeUs advances after the
    // frame.
    durationUs = Casts.checkedCast(BundleUtils.sampleCountToDurationUs(AudioHeaderUtil.parseSampleCount(data), format.H));
  }

  private void parseSecondHeader() throws StreamParseException {
    byte[] data = buffer.getData();
    AudioHeaderUtil.Header audioHeader = AudioHeaderUtil.parseSecondHeader(data);
    maybeOutputFormat(audioHeader);
    frameSize = audioHeader.frameSize;
    // An unknown duration becomes 0, so timeUs does not advance for that frame.
    durationUs = audioHeader.durationUs != TIME_UNSET ? audioHeader.durationUs : 0;
  }

  private void parseThirdHeader() throws StreamParseException {
    byte[] data = buffer.getData();
    AudioHeaderUtil.Header audioHeader = AudioHeaderUtil.parseThirdHeader(data, seekCount);
    // Only frame type 3 may change the format; type 4 frames keep the format set earlier.
    if (frameType == 3) {
      maybeOutputFormat(audioHeader);
    }
    frameSize = audioHeader.frameSize;
    durationUs = audioHeader.durationUs != TIME_UNSET ? audioHeader.durationUs : 0;
  }

  private boolean findSyncWord(BoxReader input) {
    // Shifts one byte at a time into a 32-bit window until getFrameType recognises a sync word;
    // the window persists across calls, so a sync word split between two inputs is still found.
    while (input.bytesLeft() > 0) {
      syncBits <<= 8;
      syncBits |= input.readUnsignedByte();
      frameType = AudioHeaderUtil.getFrameType(syncBits);
      if (frameType != SYNC_0) {
        // The four sync bytes are stored big-endian at the start of the header buffer and counted
        // in bytesRead, so every header read below includes them and frameSize counts from the
        // sync word.
        byte[] data = buffer.getData();
        data[0] = (byte) ((syncBits >> 24) & 0xFF);
        data[1] = (byte) ((syncBits >> 16) & 0xFF);
        data[2] = (byte) ((syncBits >> 8) & 0xFF);
        data[3] = (byte) (syncBits & 0xFF);
        bytesRead = 4;
        syncBits = 0;
        return true;
      }
    }
    return false;
  }

  private void maybeOutputFormat(AudioHeaderUtil.Header audioHeader) {
    // Nothing is emitted until both sample rate and channel count are known; after that a new
    // format goes to the track only when channel count, sample rate or MIME type differ from the
    // current format, so repeated identical headers cause no updates.
    if (audioHeader.sampleRate != RATE_UNSET && audioHeader.channelCount != -1) {
      if (format == null
          || audioHeader.channelCount != format.G
          || audioHeader.sampleRate != format.H
          || !Objects.equals(audioHeader.mimeType, format.o)) {
        format =
            (format == null ? new Format.b() : format.b())
                .j0(trackId)
                .W(language)
                .y0(audioHeader.mimeType)
                .T(audioHeader.channelCount)
                .z0(audioHeader.sampleRate)
                .n0(label)
                .w0(roleFlags)
                .P();
        trackOutput.setFormat(format);
      }
    }
  }

  @Override
  public void consume(BoxReader input) throws StreamParseException {
    // createTrack must have run before any input is consumed.
    StateChecks.checkStateNotNull(trackOutput);

    // When a state runs out of input the loop ends, and the next call resumes in that state from
    // the saved bytesRead.
    while (input.bytesLeft() > 0) {
      switch (state) {
        case STATE_FINDING_SYNC:
          if (findSyncWord(input)) {
            // Types 3 and 4 use the third header layout, type 1 the fixed 18-byte first layout,
            // and any other recognised type the second.
            if (frameType == SYNC_3 || frameType == SYNC_4) {
              state = STATE_READING_THIRD_HEADER;
            } else if (frameType == SYNC_1) {
              state = STATE_READING_FIRST_HEADER;
            } else {
              state = STATE_READING_SECOND_HEADER;
            }
          }
          break;

        case STATE_READING_FIRST_HEADER:
          if (fillBuffer(input, buffer.getData(), 18)) {
            parseFirstHeader();
            buffer.setPosition(0);
            // The header bytes are written to the track as the start of the sample rather than
            // dropped.
            trackOutput.sampleMetadata(buffer, 18);
            state = STATE_SENDING_SAMPLE;
          }
          break;

        case STATE_READING_SECOND_HEADER:
          if (fillBuffer(input, buffer.getData(), 7)) {
            // The first 7 bytes give the full header length, which the next state reads up to.
            nextFrameSize = AudioHeaderUtil.getSecondHeaderSize(buffer.getData());
            state = STATE_READING_SECOND_HEADER_EXT;
          }
          break;

        case STATE_READING_SECOND_HEADER_EXT:
          if (fillBuffer(input, buffer.getData(), nextFrameSize)) {
            parseSecondHeader();
            buffer.setPosition(0);
            trackOutput.sampleMetadata(buffer, nextFrameSize);
            state = STATE_SENDING_SAMPLE;
          }
          break;

        case STATE_READING_THIRD_HEADER:
          if (fillBuffer(input, buffer.getData(), 6)) {
            secondHeaderSize = AudioHeaderUtil.getThirdHeaderSize(buffer.getData());

            // If the third header is shorter than the 6 bytes already taken, the extra bytes are
            // pushed back into input to be sent as sample data. Example: a 5-byte header with
            // bytesRead 6 gives excess 1, bytesRead 5 and input stepping back one byte; the next
            // state then finds the buffer already full.
            if (bytesRead > secondHeaderSize) {
              int excess = bytesRead - secondHeaderSize;
              bytesRead -= excess;
              input.setPosition(input.getPosition() - excess);
            }

            state = STATE_READING_THIRD_HEADER_EXT;
          }
          break;

        case STATE_READING_THIRD_HEADER_EXT:
          if (fillBuffer(input, buffer.getData(), secondHeaderSize)) {
            parseThirdHeader();
            buffer.setPosition(0);
            trackOutput.sampleMetadata(buffer, secondHeaderSize);
            state = STATE_SENDING_SAMPLE;
          }
          break;

        case STATE_SENDING_SAMPLE:
          // bytesRead already counts the sync word and header, so only the remainder of frameSize
          // comes from input. Example: frameSize 512 after an 18-byte first header takes 494 more
          // bytes.
          int bytesToSend = Math.min(input.bytesLeft(), frameSize - bytesRead);
          trackOutput.sampleMetadata(input, bytesToSend);
          bytesRead += bytesToSend;

          if (bytesRead == frameSize) {
            // Fails if no timestamp arrived since construction or the last seek.
            StateChecks.checkState(timeUs != TIME_UNSET);
            // Type 4 frames are the only ones not marked as key frames.
            int flags = frameType == SYNC_4 ? 0 : BUFFER_FLAG_KEY_FRAME;
            trackOutput.outputSample(timeUs, flags, frameSize, 0, null);
            // Later frames get times derived from this one until onTimestamp sets a new time.
            timeUs += durationUs;
            // bytesRead is left as is; findSyncWord sets it to 4 at the next sync word.
            state = STATE_FINDING_SYNC;
          }
          break;

        default:
          throw new IllegalStateException();
      }
    }
  }

  @Override
  public void onTimestamp(long timeUs, int size) {
    // size is ignored; the time applies to the next frame to complete.
    this.timeUs = timeUs;
  }

  @Override
  public void createTrack(TrackOutputFactory output, PayloadReader.TrackIdGenerator idGenerator) {
    // A new id is generated before the format and track ids are read from the generator.
    idGenerator.generateNewId();
    trackId = idGenerator.getFormatId();
    trackOutput = output.track(idGenerator.getTrackId(), TRACK_TYPE_AUDIO);
  }

  @Override
  public void setDiscontinuity(boolean removeSampleData) {

  }

  @Override
  public void seek() {
    // Parse state and time are reset but the track output and last format are kept, so an
    // unchanged format is not sent again after a seek.
    state = STATE_FINDING_SYNC;
    bytesRead = 0;
    syncBits = 0;
    timeUs = TIME_UNSET;
    // This counter is passed into every third-header parse, and a seek restarts it at 0.
    seekCount.set(0);
  }

  private static final int STATE_FINDING_SYNC = 0;
  private static final int STATE_READING_FIRST_HEADER = 1;
  private static final int STATE_READING_SECOND_HEADER = 2;
  private static final int STATE_READING_SECOND_HEADER_EXT = 3;
  private static final int STATE_READING_THIRD_HEADER = 4;
  private static final int STATE_READING_THIRD_HEADER_EXT = 5;
  private static final int STATE_SENDING_SAMPLE = 6;

  private static final int SYNC_0 = 0;
  private static final int SYNC_1 = 1;
  private static final int SYNC_3 = 3;
  private static final int SYNC_4 = 4;

  /**
   * Sentinel meaning no timestamp or duration is known.
   */
  private static final long TIME_UNSET = -9223372036854775807L;
  private static final int RATE_UNSET = -2147483647;
  private static final int BUFFER_FLAG_KEY_FRAME = 1;
  private static final int TRACK_TYPE_AUDIO = 1;
}

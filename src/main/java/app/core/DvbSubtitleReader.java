package app.core;

import java.util.Collections;
import java.util.List;

/**
 * Parses a continuous DVB subtitle byte stream and extracts individual samples.
 */
public final class DvbSubtitleReader implements SampleReader {

  private final List<TsPayloadReader.DvbSubtitleInfo> descriptors;
  private final TrackOutput[] tracks;
  private final String containerMimeType;

  private boolean started;
  private int bytesWritten;
  private long startTimeUs;
  private int state;

  public DvbSubtitleReader(List<TsPayloadReader.DvbSubtitleInfo> descriptors, String containerMimeType) {
    this.descriptors = descriptors;
    this.containerMimeType = containerMimeType;
    tracks = new TrackOutput[descriptors.size()];
    // This value marks "no start time yet". seek() restores it, and flushTracks refuses to write
    // sample metadata while it is still set.
    startTimeUs = -9223372036854775807L;
  }

  /**
   * Checks whether the next byte of the given buffer is {@code expectedSyncByte}. If it isn't,
   * {@link #started} is set to false. Every checked byte counts down the number of sync bytes
   * still to check.
   *
   * @param data The access unit to check.
   * @param expectedSyncByte The syncbyte value to check for.
   * @return False if the buffer has no bytes left, otherwise the value of {@link #started}.
   */
  private boolean checkSyncByte(BoxReader data, int expectedSyncByte) {
    // An empty buffer leaves state unchanged, so the same sync byte is checked again on the next
    // consume call.
    if (data.bytesLeft() == 0) {
      return false;
    }
    if (data.readUnsignedByte() != expectedSyncByte) {
      started = false;
    }
    // The count goes down even on a mismatch. By then started is false, so later consume calls
    // return before reaching the checks.
    state--;
    return started;
  }

  @Override
  public void consume(BoxReader sample) {
    if (!started) {
      return;
    }
    // Two sync bytes (0x20, then 0x00) are checked before the payload is written.
    if (state == 2 && !checkSyncByte(sample, 32)) {
      return;
    }
    if (state == 1 && !checkSyncByte(sample, 0x00)) {
      return;
    }
    // Every track reads the same bytes. The position is reset before each track so each one
    // receives the full remaining payload.
    int containerPosition = sample.getPosition();
    int allocationSize = sample.bytesLeft();
    for (TrackOutput output : tracks) {
      sample.setPosition(containerPosition);
      output.sampleData(sample, allocationSize);
    }
    bytesWritten += allocationSize;
  }

  @Override
  public void start(long pesTimeUs, int flags) {
    // Only a start call with flag bit 4 set begins a new sample. Other calls leave the current
    // state untouched.
    if ((flags & 4) == 0) {
      return;
    }
    started = true;
    startTimeUs = pesTimeUs;
    bytesWritten = 0;
    // Two sync bytes must be read before any payload is forwarded.
    state = 2;
  }

  @Override
  public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
    for (int i = 0; i < tracks.length; i++) {
      TsPayloadReader.DvbSubtitleInfo descriptor = descriptors.get(i);
      // One id is generated per descriptor, before the ids for that descriptor's track are read.
      idGenerator.generateNewId();
      TrackOutput output = extractorOutput.track(idGenerator.getTrackId(), 3);
      output.format(
          new Format.Builder()
              .setId(idGenerator.getFormatId())
              .setContainerMimeType(containerMimeType)
              .setSampleMimeType("application/dvbsubs")
              .setInitializationData(Collections.singletonList(descriptor.initializationData))
              .setLanguage(descriptor.language)
              .build());
      tracks[i] = output;
    }
  }

  @Override
  public void flushTracks(boolean wasLastSampleLast) {
    if (!started) {
      return;
    }
    if (startTimeUs != -9223372036854775807L) {
      for (TrackOutput output : tracks) {
        // A single sample covers every byte written since start() and is stamped with the start
        // time.
        output.sampleMetadata(startTimeUs, 1, bytesWritten, 0, null);
      }
    }
    // Clearing started makes a second flush, and any consume before the next start, a no-op.
    started = false;
  }

  @Override
  public void seek() {
    started = false;
    startTimeUs = -9223372036854775807L;
  }
}

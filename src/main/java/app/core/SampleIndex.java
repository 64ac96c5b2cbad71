package app.core;

import java.io.IOException;
import java.util.Arrays;

/** Indexes a track of samples. */
final class SampleIndex {

  private final int fourccPrimary;
  private final int fourccSecondary;
  protected final TrackOutput output;
  private final int timescale;
  private final long durationUs;

  /** Index of the current sample. */
  private int currentIndex;

  /** Stream positions of the indexed samples. */
  private long[] timesUs;

  /** Sample indices corresponding to the entries of {@link #timesUs}. */
  private int[] flags;

  /**
   * The number of entries in timesUs and flags that are in use. Their lengths can be larger.
   */
  private int size;
  private int keyframeCount;
  /** The number of bytes of the current sample that are still to be read. */
  private int bytesPerSample;

  /** Size of the current sample in bytes. */
  private int sampleCount;

  /**
   * @param trackId The ID of the track within headers.
   * @param trackType Type of the track, 1 or 2; type 2 also gets a secondary FOURCC.
   * @param durationUs The duration in microseconds.
   * @param timescale The number of samples over that duration.
   * @param output The {@link TrackOutput} to write to.
   */
  public SampleIndex(int trackId, int trackType, long durationUs, int timescale, TrackOutput output) {
    Assertions.checkArgument(trackType == 1 || trackType == 2);

    this.durationUs = durationUs;
    this.timescale = timescale;
    this.output = output;

    // The track type picks the prefix. Only type 2 gets a secondary tag.
    int fcc = trackType == 2 ? 1667497984 : 1651965952;
    this.fourccPrimary = encodeFourCc(trackId, fcc);
    this.fourccSecondary = trackType == 2 ? encodeFourCc(trackId, 1650720768) : -1;

    timesUs = new long[512];
    flags = new int[512];
  }

  /**
   * Adds the two ASCII digits of a track id to the low bytes of a FOURCC tag.
   *
   * @param id ID (0-99) of the track.
   * @param fcc FOURCC prefix of the track.
   * @return The combined tag.
   */
  private static int encodeFourCc(int id, int fcc) {
    // Example: id 7 gives tens 0 and ones 7, so '0' goes in the lowest byte and '7' goes in the
    // next byte. Ids above 99 give a tens value beyond '9'.
    int tens = id / 10;
    int ones = id % 10;

    int result = fcc;
    result |= tens + '0';
    result |= (ones + '0') << 8;
    return result;
  }

  private long scaleToUs(int sampleCount) {
    // Truncating division. Example: durationUs 10,000,000 and timescale 250 give 40,000 µs per
    // sample.
    return (durationUs * sampleCount) / timescale;
  }

  private SeekPoint getSampleAt(int index) {
    return new SeekPoint(flags[index] * getSampleDurationUs(), timesUs[index]);
  }

  /** Moves to the next sample. */
  public void incrementIndex() {
    currentIndex++;
  }

  /**
   * Adds a sample to the index for seeking.
   *
   * @param position The absolute stream position of the sample, in bytes.
   */
  public void addSample(long position) {
    // Both arrays grow together by half when full, for example 512, 768, 1152.
    if (size == flags.length) {
      this.timesUs = Arrays.copyOf(timesUs, timesUs.length * 3 / 2);
      this.flags = Arrays.copyOf(flags, flags.length * 3 / 2);
    }
    timesUs[size] = position;
    // keyframeCount only increases, so flags stays non-decreasing, as the binary searches require.
    flags[size] = keyframeCount;
    size++;
  }

  /** Shrinks the index arrays to the number of entries added. */
  public void trim() {
    this.timesUs = Arrays.copyOf(timesUs, size);
    this.flags = Arrays.copyOf(flags, size);
  }

  public long getCurrentTimeUs() {
    return scaleToUs(currentIndex);
  }

  public long getSampleDurationUs() {
    return scaleToUs(1);
  }

  /** Returns seek points for a given time in microseconds. */
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    // Converts the time to a sample number using the fixed per-sample duration.
    int guessedIndex = (int) (timeUs / getSampleDurationUs());
    int first = Util.binarySearchFloor(flags, guessedIndex, true, true);
    if (flags[first] == guessedIndex) {
      return new SeekMap.SeekPoints(getSampleAt(first));
    }

    SeekPoint firstSeekPoint = getSampleAt(first);
    int next = first + 1;
    // A second seek point is added only when a following entry exists.
    if (next < timesUs.length) {
      return new SeekMap.SeekPoints(firstSeekPoint, getSampleAt(next));
    } else {
      return new SeekMap.SeekPoints(firstSeekPoint);
    }
  }

  public boolean matchesFourCc(int fourCc) {
    return fourccPrimary == fourCc || fourccSecondary == fourCc;
  }

  /** Increments the count of samples seen while building the index. */
  public void incrementKeyframe() {
    keyframeCount++;
  }

  /** Returns whether the current sample is in the index. */
  public boolean isKeyframe() {
    // Searches the whole flags array, so the result depends on trim() having removed unused slots.
    int keyframeIndex = Arrays.binarySearch(flags, currentIndex);
    return keyframeIndex >= 0;
  }

  /**
   * Reads data of the current sample and returns whether the whole sample has been read.
   */
  public boolean readSample(ExtractorInput input) throws IOException {
    // Subtracts the bytes actually consumed. A sample can take several calls to read fully.
    bytesPerSample -= output.sampleData(input, bytesPerSample, false);
    if (bytesPerSample == 0) {
      // A zero-size sample writes no metadata but still advances the index.
      if (sampleCount > 0) {
        output.sampleMetadata(getCurrentTimeUs(), isKeyframe() ? 1 : 0, sampleCount, 0, null);
      }
      incrementIndex();
      return true;
    }
    return false;
  }

  public void setSampleCount(int sampleCount) {
    this.sampleCount = sampleCount;
    bytesPerSample = sampleCount;
  }

  public void seekTo(long seekTimeUs) {
    // With no indexed samples, the next sample read starts from the first sample.
    if (size == 0) {
      currentIndex = 0;
    } else {
      // A floor search picks the last entry at or before the target.
      int currentSampleIndex = Util.binarySearchFloor(timesUs, seekTimeUs, true, true);

      currentIndex = flags[currentSampleIndex];
    }
  }
}

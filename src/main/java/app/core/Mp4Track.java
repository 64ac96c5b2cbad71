/*
 * Immutable description of one track: it stores its constructor values unchanged as public final
 * fields and looks up encryption boxes by sample description.
 */
package app.core;

import androidx.annotation.Nullable;

/** Holds data corresponding to a single track. */
public final class Mp4Track {

  public final int trackId;
  public final int trackType;
  public final long movieTimescale;
  public final long timescale;
  public final long durationUs;
  public final int nalLengthSize;
  public final Format format;
  public final int sampleDescriptionCount;
  /**
   * Either edit-list array may be null, so callers must check before indexing.
   */
  @Nullable public final long[] editListDurations;
  @Nullable public final long[] editListMediaTimes;

  @Nullable private final TrackEncryptionBox[] encryptionBoxes;

  public Mp4Track(
      int trackId,
      int type,
      long timescale,
      long movieTimescale,
      long durationUs,
      Format format,
      int nalUnitLengthFieldLength,
      @Nullable TrackEncryptionBox[] encryptionBoxes,
      int sampleDescriptionCount,
      @Nullable long[] editListDurations,
      @Nullable long[] editListMediaTimes) {
    this.trackId = trackId;
    this.trackType = type;
    this.timescale = timescale;
    this.movieTimescale = movieTimescale;
    this.durationUs = durationUs;
    this.format = format;
    // The constructor's nalUnitLengthFieldLength goes into nalLengthSize. Its timescale parameter
    // comes before movieTimescale, the reverse of the field order.
    this.nalLengthSize = nalUnitLengthFieldLength;
    this.encryptionBoxes = encryptionBoxes;
    this.sampleDescriptionCount = sampleDescriptionCount;
    this.editListDurations = editListDurations;
    this.editListMediaTimes = editListMediaTimes;
  }

  @Nullable
  public TrackEncryptionBox getSampleDescriptionEncryptionBox(int sampleDescriptionIndex) {
    // Returns null when no boxes were given. Otherwise an index outside the array throws
    // ArrayIndexOutOfBoundsException.
    return encryptionBoxes == null ? null : encryptionBoxes[sampleDescriptionIndex];
  }
}

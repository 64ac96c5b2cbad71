package app.core;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Selects exactly one track, fixed at construction and never changed by playback state.
 */
public final class FixedSelectionTrackSelection extends TrackSelectionBase {

  private final int selectionReason;
  @Nullable private final Object selectionData;

  /**
   * Creates a selection with a selection reason of 0 and no selection data.
   *
   * @param group The group containing the track.
   * @param track The index of the selected track within the group.
   * @param type The type of the selection.
   */
  public FixedSelectionTrackSelection(TrackGroupInfo group, int track, int type) {
    this(group, track, type, 0, null);
  }

  /**
   * Creates a selection with the given selection reason and selection data.
   *
   * @param group The group containing the track.
   * @param track The index of the selected track within the group.
   * @param type The type of the selection.
   * @param selectionReason The reason for the selection.
   * @param selectionData Optional data associated with this selection of tracks.
   */
  public FixedSelectionTrackSelection(
      TrackGroupInfo group,
      int track,
      int type,
      int selectionReason,
      @Nullable Object selectionData) {
    // A one-element track array, so getSelectedIndex always returns 0.
    super(group, new int[] {track}, type);
    this.selectionReason = selectionReason;
    this.selectionData = selectionData;
  }

  @Override
  public void updateSelection(
      long playbackPositionUs,
      long bufferedDurationUs,
      long availableDurationUs,
      List<? extends MediaSegment> queue,
      MediaSegmentIterator[] mediaChunkIterators) {
    // Do nothing. The selection is fixed.
  }

  @Override
  public int getSelectedIndex() {
    return 0;
  }

  @Override
  public int getSelectionReason() {
    return selectionReason;
  }

  @Override
  @Nullable
  public Object getSelectionData() {
    return selectionData;
  }
}

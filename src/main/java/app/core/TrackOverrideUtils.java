package app.core;

import android.graphics.Point;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;

/** Utility methods for creating {@link TrackOverrides}. */
public final class TrackOverrideUtils {

  /**
   * Creates {@link TrackOverrides} based on the provided mapped track info and track selections.
   *
   * @param mappedTrackInfo The mapped track info containing track group and support information.
   * @param trackSelections The list of selected tracks for each renderer.
   * @return The created track overrides.
   */
  public static TrackOverrides createOverrides(
      MappingTrackSelector.MappedTrackInfo mappedTrackInfo, List<? extends TrackSelection>[] trackSelections) {
    ImmutableList.Builder<TrackOverrides.TrackOverride> overrides = new ImmutableList.Builder<>();
    for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
      TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
      // trackSelections needs at least one entry per renderer, or this index runs past its end.
      List<? extends TrackSelection> rendererTrackSelection = trackSelections[rendererIndex];
      for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
        TrackGroup trackGroup = trackGroups.get(groupIndex);
        // A group is enabled when its adaptive support, with the flag passed as false, is nonzero.
        int trackGroupRendererSupport =
            mappedTrackInfo.getAdaptiveSupport(
                rendererIndex, groupIndex, false);
        boolean trackGroupEnabled =
            trackGroupRendererSupport != 0;

        int[] trackIds = new int[trackGroup.length];
        boolean[] trackSelectionStates = new boolean[trackGroup.length];
        for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
          // trackIds holds each track's support value from getTrackSupport, not an identifier.
          trackIds[trackIndex] =
              mappedTrackInfo.getTrackSupport(rendererIndex, groupIndex, trackIndex);
          boolean trackSelectionState = false;
          // A track counts as selected when any selection for this renderer uses the same group
          // and contains its index. The first match ends the search.
          for (int i = 0; i < rendererTrackSelection.size(); i++) {
            TrackSelection trackSelection = rendererTrackSelection.get(i);
            if (trackSelection.getTrackGroup().equals(trackGroup)
                && trackSelection.indexOf(trackIndex) != -1) {
              trackSelectionState = true;
              break;
            }
          }
          trackSelectionStates[trackIndex] = trackSelectionState;
        }
        overrides.add(
            new TrackOverrides.TrackOverride(trackGroup, trackGroupEnabled, trackIds, trackSelectionStates));
      }
    }

    // Unmapped track groups are added as disabled, with no track support and no selected tracks.
    TrackGroupArray unmappedGroups = mappedTrackInfo.getUnmappedTrackGroups();
    for (int groupIndex = 0; groupIndex < unmappedGroups.length; groupIndex++) {
      TrackGroup trackGroup = unmappedGroups.get(groupIndex);
      int[] trackIds = new int[trackGroup.length];
      Arrays.fill(trackIds, 0);
      boolean[] trackSelectionStates = new boolean[trackGroup.length];
      overrides.add(new TrackOverrides.TrackOverride(trackGroup, false, trackIds, trackSelectionStates));
    }

    return new TrackOverrides(overrides.build());
  }

  /** Creates {@link TrackOverrides} based on the provided mapped track info and track selections. */
  public static TrackOverrides createOverridesFromTracks(
      MappingTrackSelector.MappedTrackInfo mappedTrackInfo, TrackSelection[] tracks) {
    @SuppressWarnings("unchecked")
    List<TrackSelection>[] trackSelections = new List[tracks.length];
    // Null entries become empty lists, so createOverrides can read every renderer without null
    // checks.
    for (int i = 0; i < tracks.length; i++) {
      TrackSelection trackSelection = tracks[i];
      trackSelections[i] =
          (trackSelection != null) ? ImmutableList.of(trackSelection) : ImmutableList.of();
    }
    return createOverrides(mappedTrackInfo, trackSelections);
  }

  /**
   * Counts how many entries of the given source are available at the current elapsed realtime.
   *
   * @param chunkSource The chunk source to query.
   * @return Counters holding the number of entries and the number of available entries.
   */
  public static LoadErrorPolicy.FallbackOptions countAvailableChunks(ChunkSource chunkSource) {
    // One clock reading is used for every entry, so all entries are tested against the same
    // instant.
    long playbackPosition = SystemClock.elapsedRealtime();
    int availableChunks = 0;
    int chunkLength = chunkSource.length();
    for (int chunkIndex = 0; chunkIndex < chunkLength; chunkIndex++) {
      if (chunkSource.isAvailable(chunkIndex, playbackPosition)) {
        availableChunks++;
      }
    }
    return new LoadErrorPolicy.FallbackOptions(1, 0, chunkLength, availableChunks);
  }

  /**
   * Returns the largest size with the video's aspect ratio that fits into the given bounds,
   * swapping the bounds when rotation is allowed and the orientations differ.
   */
  public static Point scaleDimensions(
      boolean swapRotation, int unscaledMaxWidth, int unscaledMaxHeight, int videoWidth, int videoHeight) {
    // Bounds are swapped only when allowed and the video and bounds orientations differ; for
    // example, a 1920x1080 video with 1080x1920 bounds uses 1920x1080.
    boolean isRotated = swapRotation && (videoWidth > videoHeight) != (unscaledMaxWidth > unscaledMaxHeight);
    int maxWidth = isRotated ? unscaledMaxHeight : unscaledMaxWidth;
    int maxHeight = isRotated ? unscaledMaxWidth : unscaledMaxHeight;
    // Cross-multiplying compares aspect ratios without division; when the video is relatively
    // wider, width is the limit. For example, 1920x1080 into 1280x1280 gives 1280 by
    // ceil(1080*1280/1920) = 720.
    if (videoWidth * maxHeight >= videoHeight * maxWidth) {
      return new Point(maxWidth, MathUtil.ceilDivide(videoHeight * maxWidth, videoWidth));
    } else {
      return new Point(MathUtil.ceilDivide(videoWidth * maxHeight, videoHeight), maxHeight);
    }
  }
}

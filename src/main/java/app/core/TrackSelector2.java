package app.core;

import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * Track selector that maps track groups to the available {@link MediaTrack}s before the actual
 * selection is made by {@link #selectTracksInternal}.
 */
public abstract class TrackSelector2 extends TrackSelectorBase {

    /**
     * Mapped track information set through {@link #setInfo(Object)}.
     */
    @Nullable
    private MappedTrackInfo mappedTrackInfo;

    /**
     * Returns the index of the best suited renderer for the group, or the number of renderers if
     * none supports it.
     */
    private static int findRenderer(
            MediaTrack[] mediaTracks, TrackGroup group, int[] rendererTrackGroupCounts, boolean allowAdaptiveSelections)
            throws PlayerException {
        // Returning mediaTracks.length means no renderer scored above zero; callers use that slot
        // for unassociated groups.
        int bestRendererIndex = mediaTracks.length;
        int bestSelectionScore = 0;
        boolean bestIsUnassociated = true;
        for (int i = 0; i < mediaTracks.length; i++) {
            MediaTrack mediaTrack = mediaTracks[i];
            // Keeps the best mask over the group's formats, so one supported format is enough to
            // score the renderer.
            int compositeMixedMimeSupport = 0;
            for (int groupIndex = 0; groupIndex < group.length; groupIndex++) {
                int formatSupport = mediaTrack.supportsFormat(group.getFormat(groupIndex));
                compositeMixedMimeSupport =
                        Math.max(compositeMixedMimeSupport, MediaTrack.getAccessibilityMask(formatSupport));
            }
            boolean isUnassociated = rendererTrackGroupCounts[i] == 0;
            // A strictly higher score always wins. A tie moves the group only when the flag is
            // set, the current best already holds groups and this renderer holds none, which
            // spreads such groups over idle renderers.
            if (compositeMixedMimeSupport > bestSelectionScore
                    || (compositeMixedMimeSupport == bestSelectionScore
                    && allowAdaptiveSelections
                    && !bestIsUnassociated
                    && isUnassociated)) {
                bestRendererIndex = i;
                bestSelectionScore = compositeMixedMimeSupport;
                bestIsUnassociated = isUnassociated;
            }
        }
        return bestRendererIndex;
    }

    /**
     * Returns {@link MediaTrack} capabilities for given {@link TrackGroup}.
     */
    private static int[] getFormatSupports(MediaTrack mediaTrack, TrackGroup group) throws PlayerException {
        // One entry per format, in group order.
        int[] formatSupport = new int[group.length];
        for (int i = 0; i < group.length; i++) {
            formatSupport[i] = mediaTrack.supportsFormat(group.getFormat(i));
        }
        return formatSupport;
    }

    /**
     * Returns the mixed mime type adaptation support of each {@link MediaTrack}.
     */
    private static int[] getMixedMimeSupports(MediaTrack[] mediaTracks) throws PlayerException {
        // Indexed the same way as mediaTracks.
        int[] mixedMimeSupport = new int[mediaTracks.length];
        for (int i = 0; i < mixedMimeSupport.length; i++) {
            mixedMimeSupport[i] = mediaTracks[i].supportsMixedMimeTypeAdaptation();
        }
        return mixedMimeSupport;
    }

    @Override
    public final void setInfo(@Nullable Object info) {
        // Any non-null object of another type throws ClassCastException here.
        this.mappedTrackInfo = (MappedTrackInfo) info;
    }

    @Override
    public final SelectionState selectTracks(
            MediaTrack[] mediaTracks,
            TrackGroupArray trackGroups,
            MediaSourceApi.PeriodId periodId,
            MediaTimeline timeline)
            throws PlayerException {
        // The extra slot at index mediaTracks.length collects groups that no renderer supports.
        int[] rendererTrackGroupCounts = new int[mediaTracks.length + 1];
        TrackGroup[][] rendererTrackGroups = new TrackGroup[mediaTracks.length + 1][];
        int[][][] rendererFormatSupports = new int[mediaTracks.length + 1][][];
        for (int i = 0; i < rendererTrackGroups.length; i++) {
            // Sized for the worst case, where every group lands on one renderer; trimmed to the
            // real count below.
            rendererTrackGroups[i] = new TrackGroup[trackGroups.length];
            rendererFormatSupports[i] = new int[trackGroups.length][];
        }
        int[] mixedMimeTypeSupports = getMixedMimeSupports(mediaTracks);
        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup group = trackGroups.get(groupIndex);
            // Associate the group to a preferred renderer.
            boolean forceMediaRoleTrack = group.type == 5;
            int mappedRendererIndex =
                    findRenderer(mediaTracks, group, rendererTrackGroupCounts, forceMediaRoleTrack);
            int[] support;
            if (mappedRendererIndex == mediaTracks.length) {
                // Unmapped groups get a zero support value for every format.
                support = new int[group.length];
            } else {
                support = getFormatSupports(mediaTracks[mappedRendererIndex], group);
            }
            int mappedRendererCount = rendererTrackGroupCounts[mappedRendererIndex];
            rendererTrackGroups[mappedRendererIndex][mappedRendererCount] = group;
            rendererFormatSupports[mappedRendererIndex][mappedRendererCount] = support;
            rendererTrackGroupCounts[mappedRendererIndex]++;
        }
        TrackGroupArray[] rendererTrackGroupArrays = new TrackGroupArray[mediaTracks.length];
        String[] rendererNames = new String[mediaTracks.length];
        int[] rendererTypes = new int[mediaTracks.length];
        for (int i = 0; i < mediaTracks.length; i++) {
            int rendererTrackGroupCount = rendererTrackGroupCounts[i];
            // Drops the unused tail of the worst-case arrays.
            rendererTrackGroupArrays[i] =
                    new TrackGroupArray(ByteUtil.copyOf(rendererTrackGroups[i], rendererTrackGroupCount));
            rendererFormatSupports[i] =
                    ByteUtil.copyOf(rendererFormatSupports[i], rendererTrackGroupCount);
            rendererNames[i] = mediaTracks[i].getName();
            rendererTypes[i] = mediaTracks[i].getTrackType();
        }
        int unmappedRendererCount = rendererTrackGroupCounts[mediaTracks.length];
        // The groups in the extra slot become the unmapped track groups.
        TrackGroupArray unassociatedTrackGroupArray =
                new TrackGroupArray(ByteUtil.copyOf(rendererTrackGroups[mediaTracks.length], unmappedRendererCount));
        MappedTrackInfo newMappedTrackInfo =
                new MappedTrackInfo(
                        rendererNames, rendererTypes, rendererTrackGroupArrays, mixedMimeTypeSupports,
                        rendererFormatSupports, unassociatedTrackGroupArray);
        // Entries below index mediaTracks.length hold the trimmed supports, one per renderer.
        Pair<MutableMediaTrackArray[], Selection2[]> result =
                selectTracksInternal(
                        newMappedTrackInfo, rendererFormatSupports, mixedMimeTypeSupports, periodId, timeline);
        // Derived from the mapped info and the chosen selections, so it must come after
        // selectTracksInternal.
        Timeline timelineOverride = TrackInfoUtil.createTimeline(newMappedTrackInfo, result.second);
        return new SelectionState(result.first, result.second, timelineOverride, newMappedTrackInfo);
    }

    /**
     * Called from {@link #selectTracks} with mapped track information.
     *
     * @param mappedTrackInfo         Mapped track information for the available renderers.
     * @param rendererFormatSupports  The {@link MediaTrack} capabilities for each {@link
     *                                TrackGroup} and format, indexed by renderer, track group and track
     *                                (in that order).
     * @param mixedMimeTypeAdaptationSupports The mixed mime type adaptation support of each renderer.
     * @param periodId                The id of the period whose tracks are being selected.
     * @param timeline                The timeline whose tracks are being selected.
     * @return A pair of renderer configurations and track selections, in that order.
     * @throws PlayerException If an error occurs selecting tracks.
     */
    protected abstract Pair<MutableMediaTrackArray[], Selection2[]> selectTracksInternal(
            MappedTrackInfo mappedTrackInfo,
            int[][][] rendererFormatSupports,
            int[] mixedMimeTypeAdaptationSupports,
            MediaSourceApi.PeriodId periodId,
            MediaTimeline timeline)
            throws PlayerException;

    /**
     * Provides access to information about mapping between {@link MediaTrack}s and track groups.
     */
    public static final class MappedTrackInfo {

        /**
         * The number of renderers to which tracks can be mapped.
         */
        private final int rendererCount;

        private final int[] rendererTypes;
        private final TrackGroupArray[] trackGroups;
        private final int[][][] formatSupport;
        private final int[] mixedMimeTypeAdaptationSupport;
        private final TrackGroupArray unassociatedTrackGroups;
        private final String[] rendererNames;

        /**
         * @param rendererNames           The name of each renderer.
         * @param rendererTypes           The track type of each renderer.
         * @param trackGroups             The {@link TrackGroupArray} for each renderer.
         * @param mixedMimeTypeAdaptationSupport The mixed mime type adaptation support of each
         *                                renderer.
         * @param formatSupport           The level of support for tracks to be played with each renderer.
         *                                Indexed by renderer, group and track (in that order).
         * @param unassociatedTrackGroups The track groups not associated with a renderer.
         */
        /* package */ MappedTrackInfo(
                String[] rendererNames,
                int[] rendererTypes,
                TrackGroupArray[] trackGroups,
                int[] mixedMimeTypeAdaptationSupport,
                int[][][] formatSupport,
                TrackGroupArray unassociatedTrackGroups) {
            // All arrays are indexed by renderer and share one length; rendererCount is taken from
            // rendererTypes.
            this.rendererNames = rendererNames;
            this.rendererTypes = rendererTypes;
            this.trackGroups = trackGroups;
            this.formatSupport = formatSupport;
            this.mixedMimeTypeAdaptationSupport = mixedMimeTypeAdaptationSupport;
            this.unassociatedTrackGroups = unassociatedTrackGroups;
            this.rendererCount = rendererTypes.length;
        }

        /**
         * Returns the number of renderers to which tracks can be mapped.
         */
        public int getRendererCount() {
            return rendererCount;
        }

        /**
         * Returns the track type of the renderer at a given index.
         */
        public int getRendererType(int rendererIndex) {
            return rendererTypes[rendererIndex];
        }

        /**
         * Returns the track groups mapped to the given renderer.
         */
        public TrackGroupArray getTrackGroups(int rendererIndex) {
            return trackGroups[rendererIndex];
        }

        /**
         * Combines the support of the tracks in a group whose track support is 4, or also 3 when
         * {@code includeCapabilities} is true.
         *
         * @param rendererIndex      The renderer index.
         * @param groupIndex         The index of the track group.
         * @param includeCapabilities Whether tracks with a track support of 3 are included.
         * @return The combined support of the included tracks.
         */
        public int getAdaptiveSupport(
                int rendererIndex, int groupIndex, boolean includeCapabilities) {
            TrackGroup trackGroup = trackGroups[rendererIndex].get(groupIndex);
            // Filled from the front; finalTrackIndexCount marks how much is used before trimming.
            int[] trackIndexArray = new int[trackGroup.length];
            int finalTrackIndexCount = 0;
            for (int i = 0; i < trackGroup.length; i++) {
                int trackSupport = getTrackSupport(rendererIndex, groupIndex, i);
                // Tracks with any other support value are left out of the combined result.
                if (trackSupport == 4
                        || (includeCapabilities && trackSupport == 3)) {
                    trackIndexArray[finalTrackIndexCount++] = i;
                }
            }
            // If no track qualified this is empty, and getTypeSupport then returns its starting
            // value of 16.
            trackIndexArray = Arrays.copyOf(trackIndexArray, finalTrackIndexCount);
            return getTypeSupport(rendererIndex, groupIndex, trackIndexArray);
        }

        /**
         * Combines the support of the given tracks: the lowest one, further limited by the
         * renderer's mixed mime type support when the tracks' mime types differ.
         *
         * @param rendererIndex The renderer index.
         * @param groupIndex    The index of the group within the renderer.
         * @param trackIndices  The selected track indices within the group.
         * @return The combined support.
         */
        public int getTypeSupport(int rendererIndex, int groupIndex, int[] trackIndices) {
            // Starting ceiling that each track can only lower, so 16 comes back for an empty index
            // list.
            int bestTrackTypeSupport = 16;
            boolean trackFormatsAreNotSupported = false;
            String firstTrackSampleMimeType = null;
            for (int i = 0; i < trackIndices.length; i++) {
                int trackIndex = trackIndices[i];
                String sampleMimeType =
                        trackGroups[rendererIndex].get(groupIndex).getFormat(trackIndex).sampleMimeType;
                if (i == 0) {
                    firstTrackSampleMimeType = sampleMimeType;
                } else {
                    // Once any mime type differs from the first track's, the flag stays true.
                    trackFormatsAreNotSupported |= !ByteUtil.areEqual(firstTrackSampleMimeType, sampleMimeType);
                }
                bestTrackTypeSupport =
                        Math.min(
                                bestTrackTypeSupport,
                                MediaTrack.getMediaRoleMask(formatSupport[rendererIndex][groupIndex][trackIndex]));
            }
            // Differing mime types also cap the result at the renderer's mixed mime support.
            // Example: a lowest value of 8 and a renderer value of 0 give 0.
            return trackFormatsAreNotSupported
                    ? Math.min(bestTrackTypeSupport, mixedMimeTypeAdaptationSupport[rendererIndex])
                    : bestTrackTypeSupport;
        }

        /**
         * Returns the format support flags of an individual track.
         *
         * @param rendererIndex The renderer index.
         * @param groupIndex    The group index within the renderer.
         * @param trackIndex    The index of the track within the group.
         */
        public int getSupportFlags(int rendererIndex, int groupIndex, int trackIndex) {
            return formatSupport[rendererIndex][groupIndex][trackIndex];
        }

        /**
         * Returns {@link MediaTrack#getAccessibilityMask} of {@link #getSupportFlags} for a track.
         *
         * @param rendererIndex The renderer index.
         * @param groupIndex    The group index within the renderer.
         * @param trackIndex    The index of the track within the group.
         */
        public int getTrackSupport(int rendererIndex, int groupIndex, int trackIndex) {
            // Uses the same mask that findRenderer scores with.
            return MediaTrack.getAccessibilityMask(
                    getSupportFlags(rendererIndex, groupIndex, trackIndex));
        }

        /**
         * Gets the {@link TrackGroupArray} whose tracks are not associated with a renderer.
         */
        public TrackGroupArray getUnmappedTrackGroups() {
            return unassociatedTrackGroups;
        }
    }

}

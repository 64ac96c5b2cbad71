/*
 * Pairs a vkd track with a list of chosen indices, checks those indices against track.a on
 * construction, and converts to and from a Bundle. Equality and hashing use both the track and the
 * index list.
 */
package app.core;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.core.ImmutableList;
import com.google.common.primitives.Ints;

import java.util.Collections;
import java.util.List;

import app.core.ks;
import app.core.vkd;
import app.core.wg0;

public final class TrackOverride implements wg0 {
    public final vkd track;
    public final ImmutableList<Integer> trackIndices;

    public TrackOverride(vkd track, List<Integer> trackIndices) {
        // An empty list is accepted; otherwise every index must lie between 0 and track.a minus 1,
        // or an IndexOutOfBoundsException is thrown. A null list throws a NullPointerException at
        // isEmpty.
        if (!trackIndices.isEmpty()
                && (Collections.min(trackIndices) < 0
                || Collections.max(trackIndices) >= track.a)) {
            throw new IndexOutOfBoundsException();
        }

        this.track = track;
        this.trackIndices = ImmutableList.copyOf(trackIndices);
    }

    private static String keyFor(int field) {
        // Keys are base-36 strings: 0 gives "0", 1 gives "1", and 36 would give "10".
        return Integer.toString(field, Character.MAX_RADIX);
    }

    public int getTrackCount() {
        return track.c;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        TrackOverride that = (TrackOverride) other;
        return track.equals(that.track) && trackIndices.equals(that.trackIndices);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes, so objects that are equal under equals hash alike.
        return track.hashCode() + 31 * trackIndices.hashCode();
    }

    // Bundle serialization.

    private static final String FIELD_TRACK = keyFor(0);
    /**
     * Static fields initialise in textual order, so both keys exist before BUNDLE_CREATOR is
     * assigned below.
     */
    private static final String FIELD_TRACK_INDICES = keyFor(1);

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBundle(FIELD_TRACK, track.toBundle());
        // The track's own bundle is stored under "0" and the indices as an int array under "1".
        bundle.putIntArray(FIELD_TRACK_INDICES, Ints.toArray(trackIndices));
        return bundle;
    }

    /**
     * Reverses toBundle. Rebuilding through the constructor applies the index range check again,
     * so a bundle with an out-of-range index throws.
     */
    public static final wg0.a<TrackOverride> BUNDLE_CREATOR =
            bundle -> {
                Bundle trackBundle = ks.e(bundle.getBundle(FIELD_TRACK));
                vkd track = vkd.f.a(trackBundle);
                int[] trackIndices = ks.e(bundle.getIntArray(FIELD_TRACK_INDICES));
                return new TrackOverride(track, Ints.asList(trackIndices));
            };
}

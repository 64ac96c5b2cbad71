/*
 * An immutable, ordered list of TrackGroup objects with a length, index lookup, value equality and
 * a cached hash. It converts to and from a Bundle that holds the groups under the key "0".
 * Duplicate groups are only logged, and the array is still built with them.
 */
package app.core;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class TrackGroupArray implements BundleSerializable {
	public static final TrackGroupArray EMPTY = new TrackGroupArray();
	/**
	 * A bundle with no list restores as an empty array.
	 */
	public static final BundleSerializable.Creator<TrackGroupArray> FROM_BUNDLE = bundle -> {
		ArrayList trackGroupBundles = bundle.getParcelableArrayList(intToKey(0));
		if (trackGroupBundles == null) {
			return new TrackGroupArray();
		}
		return new TrackGroupArray((TrackGroup[]) BundleListUtil.fromBundleList(TrackGroup.CREATOR, trackGroupBundles).toArray(new TrackGroup[0]));
	};
	public final int length;
	private final ImmutableList<TrackGroup> trackGroups;
	private int hashCodeCache;

	public TrackGroupArray(TrackGroup... trackGroups) {
		this.trackGroups = ImmutableList.u(trackGroups);
		this.length = trackGroups.length;
		this.checkDuplicates();
	}

	private static String intToKey(int index) {
		// Turns the index into base-36 text, so index 0 becomes "0".
		return Integer.toString(index, 36);
	}

	private void checkDuplicates() {
		for(int i = 0; i < this.trackGroups.size(); ++i) {
			for(int j = i + 1; j < this.trackGroups.size(); ++j) {
				if (this.trackGroups.get(i).equals(this.trackGroups.get(j))) {
					// This logs an error instead of throwing, so the constructor still completes.
					LogUtil.error("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
				}
			}
		}

	}

	public TrackGroup get(int index) {
		return this.trackGroups.get(index);
	}

	public int indexOf(TrackGroup group) {
		int index = this.trackGroups.indexOf(group);
		// Returns -1 when the group is not in the array.
		return index >= 0 ? index : -1;
	}

	@Override
	public boolean equals(@Nullable Object obj) {
		if (this == obj) {
			return true;
		} else {
			// Equality requires exactly the same class, the same length and groups that are equal
			// in the same order.
			return obj != null && TrackGroupArray.class == obj.getClass() ? (this.length == ((TrackGroupArray)obj).length && this.trackGroups.equals(((TrackGroupArray)obj).trackGroups)) : false;
		}
	}

	@Override
	public int hashCode() {
		// The hash is computed on first use. If the list's hash is 0, it is recomputed on every
		// call.
		if (this.hashCodeCache == 0) {
			this.hashCodeCache = this.trackGroups.hashCode();
		}

		return this.hashCodeCache;
	}

	@Override
	public Bundle toBundle() {
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList(intToKey(0), BundleListUtil.toBundleArrayList(this.trackGroups));
		return bundle;
	}
}

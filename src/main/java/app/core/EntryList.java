package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

/**
 * An immutable collection of {@link Entry2}s with an optional presentation time.
 */
public final class EntryList implements Parcelable {
  /** The presentation time, or -9223372036854775807 when unset. */
  public final long presentationTimeUs;

  /** Contains the individual entries. */
  private final Entry2[] entries;

  /**
   * Creates an instance without a presentation time.
   */
  public EntryList(Entry2... entries) {
    // -9223372036854775807L is Long.MIN_VALUE + 1, the marker for an unset presentation time.
    this(-9223372036854775807L, entries);
  }

  /**
   * Creates an instance without a presentation time.
   */
  public EntryList(List<? extends Entry2> entries) {
    this(entries.toArray(new Entry2[0]));
  }

  /**
   * Creates an instance using the provided {@code presentationTimeUs} and {@code entries}.
   */
  public EntryList(long presentationTimeUs, Entry2... entries) {
    this.presentationTimeUs = presentationTimeUs;
    // The array is stored as passed. Changes the caller makes to it later show through in this
    // instance.
    this.entries = entries;
  }

  /**
   * Creates an instance using the provided {@code presentationTimeUs} and {@code entries}.
   */
  public EntryList(long presentationTimeUs, List<? extends Entry2> entries) {
    this(presentationTimeUs, entries.toArray(new Entry2[0]));
  }

  /** Returns an instance containing {@code this} sample plus the {@code newEntries} appended. */
  public EntryList appendEntries(Entry2... newEntries) {
    // An empty append returns this same instance rather than a copy.
    if (newEntries.length == 0) {
      return this;
    }
    return new EntryList(presentationTimeUs, ByteUtil.concatArrays(entries, newEntries));
  }

  /**
   * Returns an instance containing {@code this} entry plus the {@code entryList} entries appended.
   */
  public EntryList concat(@Nullable EntryList entryList) {
    // A null list is treated as empty.
    if (entryList == null) {
      return this;
    }
    return appendEntries(entryList.entries);
  }

  /**
   * Returns an instance with the given presentation time. If the new presentation time is equal to
   * the current one, the same instance is returned.
   */
  public EntryList withPresentationTimeUs(long newPresentationTimeUs) {
    if (this.presentationTimeUs == newPresentationTimeUs) {
      return this;
    }
    // The new instance shares the entries array with this one.
    return new EntryList(newPresentationTimeUs, entries);
  }

  /** Returns the entry at the given index. */
  public Entry2 getEntry(int index) {
    return entries[index];
  }

  /** Returns the number of entries. */
  public int getEntryCount() {
    return entries.length;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || EntryList.class != obj.getClass()) {
      return false;
    }
    EntryList other = (EntryList) obj;
    // Entries are compared element by element and in order, so the same entries in a different
    // order are not equal.
    return Arrays.equals(entries, other.entries)
        && presentationTimeUs == other.presentationTimeUs;
  }

  @Override
  public int hashCode() {
    int result = Arrays.hashCode(entries);
    result = 31 * result + LongUtils.hashCode(presentationTimeUs);
    return result;
  }

  @Override
  public String toString() {
    // The presentation time is left out when it equals the unset marker.
    return "entries=" + Arrays.toString(entries)
        + (presentationTimeUs == -9223372036854775807L  ? "" : ", presentationTimeUs=" + presentationTimeUs);
  }

  public interface Entry2 extends Parcelable {
    /**
     * Returns the wrapped metadata as a serialized byte[], or null when there is none.
     */
    @Nullable
    default byte[] getWrappedMetadataBytes() {
      return null;
    }

    /** Returns the format of the wrapped metadata, or null when there is none. */
    @Nullable
    default TrackFormat getFormat() {
      return null;
    }

    /**
     * Updates the {@link MediaDetails.Builder} instance with the entries' fields.
     * Leaves the input builder untouched if the entry doesn't define any.
     */
    default void populateMediaMetadata(MediaDetails.Builder builder) {}
  }

  // Parcelable implementation.

  public static final Parcelable.Creator<EntryList> CREATOR =
          new Parcelable.Creator<EntryList>() {
            @Override
            public EntryList createFromParcel(Parcel in) {
              return new EntryList(in);
            }

            @Override
            public EntryList[] newArray(int size) {
              return new EntryList[size];
            }
          };

  /**
   * The read order must mirror writeToParcel: the count, then each entry, then the time. Changing
   * either side alone corrupts the unparcelled result.
   */
  EntryList(Parcel in) {
    entries = new Entry2[in.readInt()];
    for (int i = 0; i < entries.length; i++) {
      entries[i] = in.readParcelable(Entry2.class.getClassLoader());
    }
    presentationTimeUs = in.readLong();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(entries.length);
    for (Entry2 entry : entries) {
      dest.writeParcelable(entry, /* parcelableFlags= */ 0);
    }
    dest.writeLong(presentationTimeUs);
  }
}

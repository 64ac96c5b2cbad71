/*
 * An immutable metadata entry with a string key, a byte-array value and type and locale
 * indicators, which can travel through a Parcel via CREATOR. The private Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them: key, value, typeIndicator,
 * localeIndicator. Any change to one side needs the same change on the other.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class MdtaEntry implements EntryList.Entry2 {

  public static final Parcelable.Creator<MdtaEntry> CREATOR =
      new Parcelable.Creator<MdtaEntry>() {

        @Override
        public MdtaEntry createFromParcel(Parcel in) {
          return new MdtaEntry(in);
        }

        @Override
        public MdtaEntry[] newArray(int size) {
          return new MdtaEntry[size];
        }
      };

  public final String key;

  public final byte[] value;

  public final int typeIndicator;

  public final int localeIndicator;

  /**
   * Creates an instance.
   *
   * @param key The key for the entry.
   * @param value The data for the entry.
   * @param typeIndicator The type indicator for the entry.
   * @param localeIndicator The locale indicator for the entry.
   */
  public MdtaEntry(String key, byte[] value, int typeIndicator, int localeIndicator) {
    this.key = key;
    this.value = value;
    this.typeIndicator = typeIndicator;
    this.localeIndicator = localeIndicator;
  }

  private MdtaEntry(Parcel in) {
    key = ByteUtil.castNonNull(in.readString());
    value = ByteUtil.castNonNull(in.createByteArray());
    typeIndicator = in.readInt();
    localeIndicator = in.readInt();
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj == null || MdtaEntry.class != obj.getClass()) {
      return false;
    }

    MdtaEntry other = (MdtaEntry) obj;
    // Value bytes are compared by content through Arrays.equals, so two entries holding equal but
    // distinct arrays count as equal.
    return key.equals(other.key)
        && Arrays.equals(value, other.value)
        && typeIndicator == other.typeIndicator
        && localeIndicator == other.localeIndicator;
  }

  @Override
  public int hashCode() {
    // Combines the same four fields as equals using the 17/31 scheme, with Arrays.hashCode for the
    // bytes, so equal entries always get equal hashes.
    int result = 17;
    result = 31 * result + key.hashCode();
    result = 31 * result + Arrays.hashCode(value);
    result = 31 * result + typeIndicator;
    result = 31 * result + localeIndicator;

    return result;
  }

  @Override
  public String toString() {
    // Only the key is printed; the byte value is left out.
    return "mdta: key=" + key;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(key);
    dest.writeByteArray(value);
    dest.writeInt(typeIndicator);
    dest.writeInt(localeIndicator);
  }
}

/*
 * Holds an ID3 URL-link frame: its frame id from Id3Frame, an optional description and a URL.
 * equals and hashCode use the same three fields, so equal frames hash alike. writeToParcel writes
 * id, description and url in the order the Parcel constructor reads them; changing one order
 * without the other would mix up the fields.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * URL link ID3 frame.
 */
public final class UrlItem extends Id3Frame {

  public static final Parcelable.Creator<UrlItem> CREATOR =
      new Parcelable.Creator<UrlItem>() {
        @Override
        public UrlItem createFromParcel(Parcel in) {
          return new UrlItem(in);
        }

        @Override
        public UrlItem[] newArray(int size) {
          return new UrlItem[size];
        }
      };

  @Nullable public final String description;
  public final String url;

  public UrlItem(String id, @Nullable String description, String url) {
    super(id);
    this.description = description;
    this.url = url;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    UrlItem other = (UrlItem) obj;
    return id.equals(other.id)
        && ByteUtil.areEqual(description, other.description)
        && ByteUtil.areEqual(url, other.url);
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + id.hashCode();
    // A null description, like a null url below, adds 0 to the hash.
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (url != null ? url.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The description is left out of the text, so two frames that differ only there print alike.
    return id + ": url=" + url;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(description);
    dest.writeString(url);
  }

  /* package */ UrlItem(Parcel in) {
    // castNonNull wraps id and url but not description, which stays nullable.
    super(ByteUtil.castNonNull(in.readString()));
    description = in.readString();
    url = ByteUtil.castNonNull(in.readString());
  }

}

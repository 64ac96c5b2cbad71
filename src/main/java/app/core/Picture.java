/*
 * Metadata entry for an embedded picture: its type, MIME type, description, width, height, colour
 * depth and count, plus the raw image bytes. parse reads these from a ByteReader as fields in a
 * fixed order, with the strings and the bytes each preceded by an int length. The Parcel
 * constructor and writeToParcel mirror each other field by field. populateMediaMetadata hands the
 * bytes and type to a metadata builder as artwork. Equality and hashing cover every field,
 * comparing the bytes by content.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class Picture implements MetadataEntries.Entry {

    public static final Parcelable.Creator<Picture> CREATOR = new Parcelable.Creator<Picture>() {

        @Override
        public Picture createFromParcel(Parcel in) {
            return new Picture(in);
        }

        @Override
        public Picture[] newArray(int size) {
            return new Picture[size];
        }
    };

    public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int colorDepth;
    public final int colorCount;
    public final byte[] data;

    public Picture(
            int pictureType,
            String mimeType,
            String description,
            int width,
            int height,
            int colorDepth,
            int colorCount,
            byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        data = pictureData;
    }

    /**
     * Read order: type, MIME length and ASCII text, description length and text, width, height,
     * depth, count, then data length and bytes. Example: a data length of 1024 allocates a
     * 1024-byte array and fills it completely.
     */
    public static Picture parse(ByteReader data) {
        int pictureType = data.readInt();
        int mimeTypeLength = data.readInt();
        String mimeType = data.readAsciiString(mimeTypeLength);
        int descriptionLength = data.readInt();
        String description = data.readString(descriptionLength, CharsetConstants.DEFAULT);
        int width = data.readInt();
        int height = data.readInt();
        int colorDepth = data.readInt();
        int colorCount = data.readInt();
        int pictureDataLength = data.readInt();
        // A negative length read from the data makes this allocation throw
        // NegativeArraySizeException.
        byte[] pictureData = new byte[pictureDataLength];
        data.readBytes(pictureData, 0, pictureData.length);
        return new Picture(pictureType, mimeType, description, width, height, colorDepth,
                colorCount, pictureData);
    }

    @Override
    public void populateMediaMetadata(TrackMetadata.MetadataBuilder builder) {
        // Passes the stored byte array itself together with pictureType.
        builder.setArtworkData(data, pictureType);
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
        // Requires the exact class, not just an instanceof match.
        if (obj == null || Picture.class != obj.getClass()) {
            return false;
        }
        Picture other = (Picture) obj;
        return pictureType == other.pictureType
                && mimeType.equals(other.mimeType)
                && description.equals(other.description)
                && width == other.width
                && height == other.height
                && colorDepth == other.colorDepth
                && colorCount == other.colorCount
                && Arrays.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, with Arrays.hashCode for the bytes, so
        // equal pictures always hash alike.
        int result = 17;
        result = 31 * result + pictureType;
        result = 31 * result + mimeType.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + colorDepth;
        result = 31 * result + colorCount;
        result = 31 * result + Arrays.hashCode(data);
        return result;
    }

    @Override
    public String toString() {
        // Leaves out the image bytes and the numeric fields.
        return "Picture: mimeType=" + mimeType + ", description=" + description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in Picture(Parcel). Changing one without the
        // other corrupts every field read after the change.
        dest.writeInt(pictureType);
        dest.writeString(mimeType);
        dest.writeString(description);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(colorDepth);
        dest.writeInt(colorCount);
        dest.writeByteArray(data);
    }

    /* package */ Picture(Parcel in) {
        pictureType = in.readInt();
        mimeType = ByteUtil.castNonNull(in.readString());
        description = ByteUtil.castNonNull(in.readString());
        width = in.readInt();
        height = in.readInt();
        colorDepth = in.readInt();
        colorCount = in.readInt();
        data = ByteUtil.castNonNull(in.createByteArray());
    }
}

/*
 * Picture metadata entry read from a box reader as a fixed sequence of fields and held in public
 * final fields. It is handed to a media-details builder as the picture bytes plus type. parse
 * reads the fields in order, and readPictureData copies the image bytes in bounded chunks. equals
 * and hashCode cover every field, comparing the byte array by content.
 */
package app.core;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class PictureFrame implements MediaTags.Entry {

    public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int depth;
    public final int colorCount;
    public final byte[] pictureData;

    public PictureFrame(
            int pictureType,
            String mimeType,
            String description,
            int width,
            int height,
            int depth,
            int colorCount,
            byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.colorCount = colorCount;
        this.pictureData = pictureData;
    }

    public static PictureFrame parse(BoxReader boxReader) {
        int pictureType = boxReader.readInt();
        // The order matters: each length int is read just before the string it measures. The MIME
        // type is read as US-ASCII and then normalized, while the description is read without a
        // named charset.
        String mimeType = Strings.normalizeMimeType(boxReader.readString(boxReader.readInt(), StandardCharsets.US_ASCII));
        String description = boxReader.readString(boxReader.readInt());
        int width = boxReader.readInt();
        int height = boxReader.readInt();
        int depth = boxReader.readInt();
        int colorCount = boxReader.readInt();
        // The picture length is read last, right before the bytes, after the four image integers.
        int pictureDataLength = boxReader.readInt();
        byte[] pictureData = readPictureData(boxReader, pictureDataLength);
        return new PictureFrame(pictureType, mimeType, description, width, height, depth, colorCount, pictureData);
    }

    private static byte[] readPictureData(BoxReader boxReader, int length) {
        // A negative length stops parsing with an exception; a length of 0 yields an empty array.
        if (length < 0) {
            throw new IllegalArgumentException("Invalid picture data length: " + length);
        }
        // The buffer is capped at 8192 bytes, so a large declared length is not allocated up
        // front, and the output grows only as bytes are read. For example, length 20000 reads
        // 8192, then 8192, then 3616.
        int chunkSize = Math.min(length, 8192);
        byte[] chunk = new byte[chunkSize];
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
        int remaining = length;
        while (remaining > 0) {
            int count = Math.min(remaining, chunkSize);
            // The chunk buffer is reused on each pass, and only its first count bytes are written
            // out.
            boxReader.readBytes(chunk, /* dstOffset= */ 0, count);
            out.write(chunk, 0, count);
            remaining -= count;
        }
        return out.toByteArray();
    }


    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PictureFrame other = (PictureFrame) obj;
        // mimeType and description are dereferenced here and in hashCode, so both must be non-null
        // for equality and hashing.
        return pictureType == other.pictureType
                && mimeType.equals(other.mimeType)
                && description.equals(other.description)
                && width == other.width
                && height == other.height
                && depth == other.depth
                && colorCount == other.colorCount
                && Arrays.equals(pictureData, other.pictureData);
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals with multiplier 31, the array by content, so equal
        // frames get equal hashes.
        int result = 17;
        result = 31 * result + pictureType;
        result = 31 * result + mimeType.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + depth;
        result = 31 * result + colorCount;
        result = 31 * result + Arrays.hashCode(pictureData);
        return result;
    }

    @Override
    public String toString() {
        // Prints only the MIME type and description; the picture bytes are left out.
        return "Picture: mimeType=" + mimeType + ", description=" + description;
    }

    @Override
    public void populateMediaMetadata(MediaDetails.Builder builder) {
        // Contributes the picture bytes and their type to the metadata builder.
        builder.setPicture(pictureData, pictureType);
    }
}

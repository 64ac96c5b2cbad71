/*
 * Represents an ID3 chapter table-of-contents frame with frame id "CTOC": an element id, root and
 * ordered flags, the ids of its child elements and nested sub-frames. The class is Parcelable:
 * writeToParcel and the package-private Parcel constructor must read and write the fields in the
 * same order, and CREATOR routes unparcelling to that constructor. equals compares every field,
 * arrays element by element, while hashCode uses only the scalar fields.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Arrays;

/** Chapter table of contents. */
public final class ChapterTocFrame extends Id3Frame {

    /**
     * Lets Android rebuild instances from a Parcel by delegating to the Parcel constructor below.
     */
    public static final Parcelable.Creator<ChapterTocFrame> CREATOR =
            new Parcelable.Creator<ChapterTocFrame>() {

                @Override
                public ChapterTocFrame createFromParcel(Parcel in) {
                    return new ChapterTocFrame(in);
                }

                @Override
                public ChapterTocFrame[] newArray(int size) {
                    return new ChapterTocFrame[size];
                }
            };

    public final String elementId;
    public final boolean isRoot;
    public final boolean isOrdered;
    public final String[] childElementIds;
    private final Id3Frame[] subFrames;

    public ChapterTocFrame(
            String elementId,
            boolean isRoot,
            boolean isOrdered,
            String[] childElementIds,
            Id3Frame[] subFrames) {
        // Passes the four-character ID3 frame id to the Id3Frame superclass.
        super("CTOC");
        this.elementId = elementId;
        this.isRoot = isRoot;
        this.isOrdered = isOrdered;
        this.childElementIds = childElementIds;
        this.subFrames = subFrames;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ChapterTocFrame other = (ChapterTocFrame) obj;
        // Arrays.equals compares the child ids and sub-frames element by element, so two frames
        // built from different but equal arrays are equal.
        return isRoot == other.isRoot
                && isOrdered == other.isOrdered
                && ByteUtil.areEqual(elementId, other.elementId)
                && Arrays.equals(childElementIds, other.childElementIds)
                && Arrays.equals(subFrames, other.subFrames);
    }

    @Override
    public int hashCode() {
        // Leaves the arrays out of the hash; this stays consistent with equals, because frames
        // that are equal have equal scalar fields and so equal hashes.
        int result = 17;
        result = 31 * result + (isRoot ? 1 : 0);
        result = 31 * result + (isOrdered ? 1 : 0);
        result = 31 * result + (elementId != null ? elementId.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(elementId);
        dest.writeByte((byte) (isRoot ? 1 : 0));
        dest.writeByte((byte) (isOrdered ? 1 : 0));
        dest.writeStringArray(childElementIds);
        // The count is written before the sub-frames so the reading constructor knows how many
        // parcelables follow.
        dest.writeInt(subFrames.length);
        for (Id3Frame subFrame : subFrames) {
            dest.writeParcelable(subFrame, 0);
        }
    }

    /* package */ ChapterTocFrame(Parcel in) {
        super("CTOC");
        // Reads in exactly the order writeToParcel wrote: element id, two flag bytes, child ids,
        // count, then sub-frames.
        elementId = ByteUtil.castNonNull(in.readString());
        isRoot = in.readByte() != 0;
        isOrdered = in.readByte() != 0;
        childElementIds = ByteUtil.castNonNull(in.createStringArray());
        int subFrameCount = in.readInt();
        subFrames = new Id3Frame[subFrameCount];
        for (int i = 0; i < subFrameCount; i++) {
            // Uses the class loader of Id3Frame so that the concrete frame subclasses named in the
            // parcel can be resolved.
            subFrames[i] = in.readParcelable(Id3Frame.class.getClassLoader());
        }
    }
}

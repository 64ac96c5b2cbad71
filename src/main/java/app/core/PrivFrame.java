/*
 * Value type for a frame with id "PRIV" that holds an owner string and a private byte array, with
 * equality by content and Parcelable support. writeToParcel writes the owner and then the bytes,
 * and the Parcel constructor reads them back in that same order, so the two must change together.
 * CREATOR is what Android uses to rebuild instances from a Parcel.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * PRIV frame.
 */
public final class PrivFrame extends sc6 {

    public final String owner;
    public final byte[] privateData;

    public PrivFrame(String owner, byte[] privateData) {
        super("PRIV");
        this.owner = owner;
        this.privateData = privateData;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PrivFrame other = (PrivFrame) obj;
        // The bytes are compared with Arrays.equals, so two frames holding different arrays with
        // the same content are equal.
        return ByteUtil.areEqual(owner, other.owner) && Arrays.equals(privateData, other.privateData);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, with a null owner adding 0, so equal
        // frames get equal hashes.
        int result = 17;
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(privateData);
        return result;
    }

    @Override
    public String toString() {
        // Prints the inherited a field and the owner; the byte array is left out.
        return a + ": owner=" + owner;
    }

    // Parcelable implementation.

    public static final Parcelable.Creator<PrivFrame> CREATOR = new Parcelable.Creator<PrivFrame>() {

        @Override
        public PrivFrame createFromParcel(Parcel in) {
            return new PrivFrame(in);
        }

        @Override
        public PrivFrame[] newArray(int size) {
            return new PrivFrame[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(owner);
        dest.writeByteArray(privateData);
    }

    /**
     * Reads in the order writeToParcel wrote and passes both values through ByteUtil.nonNull.
     */
    PrivFrame(Parcel in) {
        super("PRIV");
        this.owner = ByteUtil.nonNull(in.readString());
        this.privateData = ByteUtil.nonNull(in.createByteArray());
    }
}

/*
 * Parcelable creator that rebuilds a ParcelableData from a parcel through its two-argument
 * constructor, passing null as the second argument. It also allocates ParcelableData arrays of the
 * requested size.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelableData(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableData[size];
    }
}

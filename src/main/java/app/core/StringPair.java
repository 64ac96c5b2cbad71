/*
 * A ParcelablePair of two strings, name and value, that can be written to a Parcel and rebuilt
 * from one.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPair extends ParcelablePair {

    public StringPair(String name, String value) {
        super(name, value);
    }

    /**
     * Rebuilds instances through the package-private Parcel constructor, which leaves the read
     * order to ParcelablePair.
     */
    public static final Parcelable.Creator<StringPair> CREATOR =
        new Parcelable.Creator<StringPair>() {
            @Override
            public StringPair createFromParcel(Parcel in) {
                return new StringPair(in);
            }

            @Override
            public StringPair[] newArray(int size) {
                return new StringPair[size];
            }
        };

    /* package */ StringPair(Parcel in) {
        super(in);
    }
}

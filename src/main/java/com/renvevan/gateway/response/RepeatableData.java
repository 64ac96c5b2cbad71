/*
 * Describes how often something can be repeated: a type string, a repeat count, the time until
 * refresh and the repeats left, read from JSON through Gson and sent across components as a
 * Parcelable. The query methods read the type string: UNLIMITED and NON_REPEATABLE decide the
 * result directly, while LIMITED and REFRESH count as repeatable only when a repeat count is
 * present. The Parcel constructor and writeToParcel must keep the same field order and encoding.
 */
package com.renvevan.gateway.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.renvevan.utils.Utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RepeatableData implements Parcelable {
    @Expose
    @SerializedName("type")
    @Nullable
    private String type;

    @Expose
    @SerializedName("repeats")
    @Nullable
    private Integer repeats;

    @Expose
    @SerializedName("timeUntilRefresh")
    @Nullable
    private String timeUntilRefresh;

    @Expose
    @SerializedName("repeatsLeft")
    @Nullable
    private Integer repeatsLeft;

    protected RepeatableData(Parcel in) {
        type = in.readString();
        // The presence byte written by writeToParcel decides whether repeats comes back as a
        // number or null; the int after it is always read to keep the order in step.
        boolean hasRepeats = in.readByte() != 0;
        int readRepeats = in.readInt();
        repeats = hasRepeats ? Integer.valueOf(readRepeats) : null;
        timeUntilRefresh = in.readString();
        // repeatsLeft has no presence byte, so a null written as 0 reads back as 0, not null.
        repeatsLeft = in.readInt();
    }

    public boolean isLimitedOrRefresh() {
        return Utils.isEqual(type, "LIMITED") || Utils.isEqual(type, "REFRESH");
    }

    /**
     * Example: "UNLIMITED" gives true and "NON_REPEATABLE" gives false; "LIMITED" with repeats 3
     * gives true, but with repeats null gives false; any other type falls to the same
     * LIMITED/REFRESH check and gives false.
     */
    public boolean isRepeatable() {
        if (Utils.isEqual(type, "UNLIMITED")) {
            return true;
        }
        if (Utils.isEqual(type, "NON_REPEATABLE")) {
            return false;
        }
        return isLimitedOrRefresh() && getRepeats() != null;
    }

    public boolean isUnlimited() {
        return Utils.isEqual(type, "UNLIMITED");
    }

    @Nullable
    public Integer getRepeats() {
        return repeats;
    }

    @Nullable
    public Integer getRepeatsLeft() {
        return repeatsLeft;
    }

    @Nullable
    public String getTimeUntilRefresh() {
        return timeUntilRefresh;
    }

    public static final Creator<RepeatableData> CREATOR = new Creator<RepeatableData>() {
        @Override
        public RepeatableData createFromParcel(Parcel in) {
            return new RepeatableData(in);
        }

        @Override
        public RepeatableData[] newArray(int size) {
            return new RepeatableData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        // A presence byte precedes repeats, so a null is read back as null rather than 0.
        if (repeats != null) {
            dest.writeByte((byte) 1);
            dest.writeInt(repeats);
        } else {
            dest.writeByte((byte) 0);
            dest.writeInt(0);
        }

        dest.writeString(timeUntilRefresh);

        // No presence byte here: a null repeatsLeft is written as 0, matching the plain readInt in
        // the constructor.
        if (repeatsLeft != null) {
            dest.writeInt(repeatsLeft);
        } else {
            dest.writeInt(0);
        }
    }
}

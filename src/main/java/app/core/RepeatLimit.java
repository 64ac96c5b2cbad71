/*
 * Holds a repeat limit that Gson reads from the JSON fields type, repeats, timeUntilRefresh and
 * repeatsLeft, and carries it between Android components as a Parcelable. The type string decides
 * isLimited, isUnlimited and isRepeatable, while the counts are exposed as nullable Integers.
 * getRepeats, getLimit and getMaxRepeats all return the same repeats value.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

import json.Exposed;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class RepeatLimit implements Parcelable {

    /**
     * The methods below compare this against LIMITED, REFRESH, UNLIMITED and NON_REPEATABLE.
     */
    @SerializedName("type")
    @Exposed
    @Nullable
    private String type;

    @SerializedName("repeats")
    @Exposed
    @Nullable
    private Integer repeats;

    @SerializedName("timeUntilRefresh")
    @Exposed
    @Nullable
    private String timeUntilRefresh;

    @SerializedName("repeatsLeft")
    @Exposed
    @Nullable
    private Integer repeatsLeft;

    protected RepeatLimit(Parcel in) {
        type = in.readString();
        // Reads in exactly the order writeToParcel writes. A nonzero marker means the count
        // follows, so reading out of order would misalign every later field.
        repeats = in.readInt() != 0 ? in.readInt() : null;
        timeUntilRefresh = in.readString();
        repeatsLeft = in.readInt() != 0 ? in.readInt() : null;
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

    public boolean isLimited() {
        // Both LIMITED and REFRESH count as limited.
        return StringUtil.isEqual(type, "LIMITED") || StringUtil.isEqual(type, "REFRESH");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isRepeatable() {
        // UNLIMITED gives true whatever the counts. LIMITED or REFRESH with repeats 3 gives true,
        // while LIMITED with repeats null, or any other type, gives false.
        if (StringUtil.isEqual(type, "UNLIMITED")) {
            return true;
        }
        if (StringUtil.isEqual(type, "NON_REPEATABLE")) {
            return false;
        }
        return isLimited() && getRepeats() != null;
    }

    public boolean isUnlimited() {
        return StringUtil.isEqual(type, "UNLIMITED");
    }

    /**
     * Each count is preceded by a presence marker (1 when set, 0 when null), so repeats and
     * repeatsLeft keep their null state across a parcel round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        if (repeats != null) {
            dest.writeInt(1);
            dest.writeInt(repeats);
        } else {
            dest.writeInt(0);
        }
        dest.writeString(timeUntilRefresh);

        if (repeatsLeft != null) {
            dest.writeInt(1);
            dest.writeInt(repeatsLeft);
        } else {
            dest.writeInt(0);
        }
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<RepeatLimit> CREATOR = new Creator<RepeatLimit>() {
        @Override
        public RepeatLimit createFromParcel(Parcel in) {
            return new RepeatLimit(in);
        }

        @Override
        public RepeatLimit[] newArray(int size) {
            return new RepeatLimit[size];
        }
    };

    /** How often the evolution can be done in all. */
    /** How many times it can be done, or null when the server gives no number. */
    public Integer getLimit() {
        return repeats;
    }

    /**
     * Returns the same value as getRepeats and getLimit.
     */
    public Integer getMaxRepeats() {
        return getRepeats();
    }
}

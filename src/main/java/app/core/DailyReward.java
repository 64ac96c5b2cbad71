/*
 * Holds one daily reward entry that Gson maps from JSON through the SerializedName keys. Type and
 * icon are read by no getter here, and xp and icon may be null.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

public class DailyReward {
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("day")
    private Integer day;
    @Expose
    @SerializedName("claimed")
    private Boolean claimed;
    @Expose
    @Nullable
    @SerializedName("xp")
    private String xp;
    @Expose
    @Nullable
    @SerializedName("icon")
    private String icon;

    public Boolean getClaimed() {
        return claimed;
    }

    public Integer getDay() {
        return day;
    }

    @Nullable
    public String getXp() {
        return xp;
    }
}

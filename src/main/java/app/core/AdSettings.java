/*
 * Holds ad settings that Gson fills from JSON: lists of country, display type, maximum-times and
 * minutes strings, plus two banner media entries. Every getter returns the stored reference, so a
 * value is null when its key is absent from the JSON.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdSettings {
    @SerializedName("countries")
    @Expose
    private List<String> countries;
    @SerializedName("displayType")
    @Expose
    private List<String> displayType;
    @SerializedName("displayMaxTimes")
    @Expose
    private List<String> displayMaxTimes;
    @SerializedName("displayMinutes")
    @Expose
    private List<String> displayMinutes;
    /**
     * The JSON keys for the two banners are their pixel sizes, width by height.
     */
    @SerializedName("320x50")
    @Expose
    private GameMediaInfo banner320x50;
    @SerializedName("300x250")
    @Expose
    private GameMediaInfo banner300x250;

    public List<String> getCountries() {
        return countries;
    }

    public List<String> getDisplayMaxTimes() {
        return displayMaxTimes;
    }

    public List<String> getDisplayMinutes() {
        return displayMinutes;
    }

    public List<String> getDisplayType() {
        return displayType;
    }

    public GameMediaInfo getBanner300x250() {
        return banner300x250;
    }

    public GameMediaInfo getBanner320x50() {
        return banner320x50;
    }

    /**
     * Returns the same list as getDisplayMaxTimes; both names read the displayMaxTimes field.
     */
    public List<String> getMaxTimes() {
        return displayMaxTimes;
    }

    /**
     * Returns the same list as getDisplayMinutes.
     */
    public List<String> getMinutes() {
        return displayMinutes;
    }

    /**
     * The home slot is the 300x250 banner.
     */
    public GameMediaInfo getHomeAd() {
        return banner300x250;
    }

    /**
     * The player and SBC slots use the 320x50 banner.
     */
    public GameMediaInfo getPlayerAd() {
        return banner320x50;
    }
}

/*
 * Gson data model for one store price entry. Fields are filled by reflection from the JSON keys
 * named in SerializedName, and the class exposes read-only getters.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StorePriceInfo {

    /**
     * Expose matters only when the Gson instance excludes fields that lack the annotation.
     */
    @SerializedName("platform")
    @Expose
    private String platform;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("region")
    @Expose
    private String region;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("button")
    @Expose
    private ButtonInfo button;
    /**
     * Stays null when the JSON has no "prices" key, so callers must check for null before
     * iterating.
     */
    @SerializedName("prices")
    @Expose
    private List<PriceInfo> prices = null;

    public String getPlatform() {
        return platform;
    }

    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }

    public String getImage() {
        return image;
    }

    public ButtonInfo getButton() {
        return button;
    }

    public List<PriceInfo> getPrices() {
        return prices;
    }
}

/*
 * Gson model for a player objective. Each field is filled from the JSON key named in its
 * SerializedName, and @Expose includes it whenever Gson is set to honour that annotation. Every
 * value, dates included, is kept as a raw string with only a getter, so callers do any parsing.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerObjective {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("releaseDate")
    @Expose
    private String releaseDate;

    @SerializedName("expiryDate")
    @Expose
    private String expiryDate;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Filled from the JSON key objectiveCategoryGroupName, not from the field's own name.
     */
    @SerializedName("objectiveCategoryGroupName")
    @Expose
    private String categoryGroupName;

    /** What the objective gives or has reached (e.g. the XP of a season objective). */
    @SerializedName("value")
    @Expose
    private String value;

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getName() {
        return name;
    }

    public String getCategoryGroupName() {
        return categoryGroupName;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getType() {
        return type;
    }
}

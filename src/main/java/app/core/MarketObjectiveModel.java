/*
 * Gson model that adds objective group fields to BaseMarketModel; each field reads the JSON key of
 * its own name and is boxed, so a missing key stays null.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * An objective entry of a player's market types (the card comes from that objective group).
 */
@Getter
@Setter
public class MarketObjectiveModel extends BaseMarketModel {

    @SerializedName("iconUrl")
    private String iconUrl;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("seasonObjectives")
    private Integer seasonObjectives;
    @SerializedName("challenges")
    private Integer challenges;
    @SerializedName("xp")
    private Integer xp;
    @SerializedName("releaseDate")
    private String releaseDate;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("active")
    private Boolean active;

    /**
     * Returns the boxed value, so a caller that unboxes it gets a NullPointerException when active
     * was absent.
     */
    public Boolean isActive() {
        return active;
    }
}

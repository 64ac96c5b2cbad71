/*
 * Gson model of a division's league settings, each field bound to its JSON key. Every value stays
 * a String, so callers parse any numbers themselves. Some fields are exposed under two getter
 * names.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeagueSettings {

    @SerializedName("division")
    @Expose
    private String division;
    @SerializedName("platform")
    @Expose
    private String platform;
    @SerializedName("eloThresholdUp")
    @Expose
    private String eloThresholdUp;
    @SerializedName("eloThresholdDown")
    @Expose
    private String eloThresholdDown;
    @SerializedName("relegationBuffer")
    @Expose
    private String relegationBuffer;
    @SerializedName("weekendLeaguepointsForWin")
    @Expose
    private String weekendLeaguepointsForWin;
    @SerializedName("inserted")
    @Expose
    private String inserted;
    @SerializedName("updated")
    @Expose
    private String updated;

    public String getDivision() {
        return division;
    }

    public String getEloThresholdDown() {
        return eloThresholdDown;
    }

    public String getRelegationBuffer() {
        return relegationBuffer;
    }

    public String getWeekendLeaguepointsForWin() {
        return weekendLeaguepointsForWin;
    }

    /**
     * The elo needed to go up a division.
     */
    public String getPromotion() {
        // Only accessor for eloThresholdUp.
        return eloThresholdUp;
    }

    /**
     * How far below the promotion threshold relegation starts.
     */
    public String getRelegationGap() {
        // Same field as getRelegationBuffer.
        return relegationBuffer;
    }

    public String getPoints() {
        // Same field as getWeekendLeaguepointsForWin.
        return weekendLeaguepointsForWin;
    }
}

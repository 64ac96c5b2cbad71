/*
 * Gson model of a player's stat entries, roles, position names and play-style strings; each getter
 * returns its value unchanged, or null when the key is missing.
 */
package app.core;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PlayerStats3 {
    /**
     * The JSON key is the singular stat, while the field and its getter use stats.
     */
    @SerializedName(value="stat")
    @Expose
    private List<ValueTextOption> stats;
    @SerializedName(value="roles")
    @Expose
    private List<RolePlusEntry> roles;
    @SerializedName(value="positions")
    @Expose
    private List<String> positions;
    /**
     * Play styles arrive as a single string, not a list.
     */
    @SerializedName(value="playStyles")
    @Expose
    private String playStyles;
    @SerializedName(value="playStylesPlus")
    @Expose
    private String playStylesPlus;

    public String getPlayStyles() {
        return this.playStyles;
    }

    public String getPlayStylesPlus() {
        return this.playStylesPlus;
    }

    public List<String> getPositions() {
        return this.positions;
    }

    public List<RolePlusEntry> getRoles() {
        return this.roles;
    }

    public List<ValueTextOption> getStats() {
        return this.stats;
    }
}

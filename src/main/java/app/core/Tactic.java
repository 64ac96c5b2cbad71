/*
 * Maps one saved tactic to and from JSON with Gson. Lombok generates a getter and setter for every
 * field, and the explicit methods add other names for the formation and player-tactics fields.
 * Lombok skips any method whose name is already written by hand.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * One of a squad's saved tactics (at most five, exactly one default). The default tactic plays
 * the squad's own formation; the others may swap positions.
 */
@Getter
@Setter
public class Tactic {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The JSON key is the Java keyword "default", so the field is named isDefault. The
     * hand-written isDefault and setDefault take the place of the ones Lombok would generate.
     */
    @SerializedName("default")
    @Expose
    private boolean isDefault;

    @SerializedName("formation")
    @Expose
    private String formation;

    @SerializedName("build_up_style")
    @Expose
    private String buildUpStyle;

    /**
     * defensiveApproach and lineHeight are boxed Integers, so a missing key leaves them null
     * rather than 0, and callers must check for null before unboxing.
     */
    @SerializedName("defensive_approach")
    @Expose
    private Integer defensiveApproach;

    @SerializedName("line_height")
    @Expose
    private Integer lineHeight;

    @SerializedName("player_tactics")
    @Expose
    private PlayerTactics playerTactics;

    @SerializedName("player_ids")
    @Expose
    private Map<String, String> playerIds;

    @SerializedName("substitutes")
    @Expose
    private List<String> substitutes;

    @SerializedName("captains")
    @Expose
    private Map<String, String> captains;

    @SerializedName("swaps")
    @Expose
    private List<TacticSwap> swaps;

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * getFormationKey and setFormationKey read and write the same formation field as Lombok's
     * getFormation and setFormation.
     */
    public String getFormationKey() {
        return formation;
    }

    public void setFormationKey(String formationKey) {
        this.formation = formationKey;
    }

    /**
     * getPositionTactics and setPositionTactics use the same playerTactics field as Lombok's
     * getPlayerTactics and setPlayerTactics.
     */
    public PlayerTactics getPositionTactics() {
        return playerTactics;
    }

    public void setPositionTactics(PlayerTactics positionTactics) {
        this.playerTactics = positionTactics;
    }
}

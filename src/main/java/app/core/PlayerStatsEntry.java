/*
 * Gson model for one player card and its match statistics. Each field is bound to a JSON key by
 * SerializedName and marked Expose, so Gson still reads and writes it when set to handle only
 * exposed fields. The class has getters but no setters, so values arrive only through Gson's
 * reflective deserialization. Every field is an object or wrapper type, so a missing key leaves it
 * null rather than zero or false.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerStatsEntry {

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("playerName")
    @Expose
    private String playerName;

    /**
     * Kept as a Boolean, so an absent key yields null, and if (entry.getIsEvolution()) then throws
     * NullPointerException.
     */
    @SerializedName("isEvolution")
    @Expose
    private Boolean isEvolution;

    @SerializedName("playerCardId")
    @Expose
    private String playerCardId;

    @SerializedName("evoPathId")
    @Expose
    private String evoPathId;

    @SerializedName("cardData")
    @Expose
    private CardData2 cardData;

    @SerializedName("position")
    @Expose
    private PositionInfo position;

    @SerializedName("chemistryStyle")
    @Expose
    private String chemistryStyle;

    /**
     * Stored as the raw JSON string; this class does no date parsing.
     */
    @SerializedName("obtainedAt")
    @Expose
    private String obtainedAt;

    /**
     * Counts stay null when the key is absent, so callers must null-check before doing arithmetic.
     */
    @SerializedName("games")
    @Expose
    private Integer games;

    @SerializedName("goals")
    @Expose
    private Integer goals;

    @SerializedName("assists")
    @Expose
    private Integer assists;

    @SerializedName("yellowCards")
    @Expose
    private Integer yellowCards;

    @SerializedName("redCards")
    @Expose
    private Integer redCards;

    /**
     * Null, not an empty list, when the key is missing.
     */
    @SerializedName("highlights")
    @Expose
    private List<Highlight> highlights;

    public Integer getAssists() {
        return assists;
    }

    public CardData2 getCardData() {
        return cardData;
    }

    public String getChemistryStyle() {
        return chemistryStyle;
    }

    public String getEvoPathId() {
        return evoPathId;
    }

    public Boolean getIsEvolution() {
        return isEvolution;
    }

    public Integer getGames() {
        return games;
    }

    public Integer getGoals() {
        return goals;
    }

    public List<Highlight> getHighlights() {
        return highlights;
    }

    public String getObtainedAt() {
        return obtainedAt;
    }

    public String getPlayerCardId() {
        return playerCardId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public PositionInfo getPosition() {
        return position;
    }

    public Integer getRedCards() {
        return redCards;
    }

    public Integer getYellowCards() {
        return yellowCards;
    }
}

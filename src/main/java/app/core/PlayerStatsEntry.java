package app.core;

import java.util.List;

/**
 * The fields map to the JSON keys named in their annotations. The counts are boxed Integers and
 * isEvolution is a Boolean, so any of them may be null. Unboxing one without a null check can
 * throw NullPointerException. obtainedAt is kept as an unparsed String.
 */
public class PlayerStatsEntry {

    @JsonKey("username")
    @ApiField
    private String username;

    @JsonKey("playerName")
    @ApiField
    private String playerName;

    @JsonKey("isEvolution")
    @ApiField
    private Boolean isEvolution;

    @JsonKey("playerCardId")
    @ApiField
    private String playerCardId;

    @JsonKey("evoPathId")
    @ApiField
    private String evoPathId;

    @JsonKey("cardData")
    @ApiField
    private CardData2 cardData;

    @JsonKey("position")
    @ApiField
    private PositionInfo position;

    @JsonKey("chemistryStyle")
    @ApiField
    private String chemistryStyle;

    @JsonKey("obtainedAt")
    @ApiField
    private String obtainedAt;

    @JsonKey("games")
    @ApiField
    private Integer games;

    @JsonKey("goals")
    @ApiField
    private Integer goals;

    @JsonKey("assists")
    @ApiField
    private Integer assists;

    @JsonKey("yellowCards")
    @ApiField
    private Integer yellowCards;

    @JsonKey("redCards")
    @ApiField
    private Integer redCards;

    @JsonKey("highlights")
    @ApiField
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

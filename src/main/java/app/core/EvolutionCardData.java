package app.core;

import java.util.List;
import core.EvolutionSlotData;
import core.EvolutionSlotInfo;

import lombok.Getter;

/**
 * One evolution with everything its detail screens show: name, description, when it expires
 * and unlocks, its cost in coins and points, how often it repeats, its requirements and other
 * conditions, its upgrades and levels (slots, the pathways through them and the points of each
 * level), the player it is shown for with the card at each level, the card before and after, and
 * the players it suits (players, topCards).
 */
@Getter
public class EvolutionCardData {

    @JsonName("id")
    @ApiField
    private String id;

    @JsonName("name")
    @ApiField
    private String name;

    @JsonName("description")
    @ApiField
    private String description;

    @JsonName("expires")
    @ApiField
    private String expires;

    @JsonName("unlockWithin")
    @ApiField
    private String unlockWithin;

    @JsonName("coins")
    @ApiField
    private String price;

    @JsonName("points")
    @ApiField
    private String points;

    @JsonName("repeatable")
    @ApiField
    private RepeatLimit repeatLimit;

    @JsonName("requirements")
    @ApiField
    private List<EvolutionRequirement> requirements;

    @JsonName("conditions")
    @ApiField
    private List<Requirement> conditions;

    @JsonName("upgrades")
    @ApiField
    private List<EvolutionReward> upgrades;

    @JsonName("player")
    @ApiField
    private Player player;

    @JsonName("card")
    @ApiField
    private PlayerInformationData card;

    @JsonName("upgradedCard")
    @ApiField
    private PlayerInformationData upgradedCard;

    @JsonName("players")
    @ApiField
    private List<EvolutionPlayerCards> players;

    @JsonName("topCards")
    @ApiField
    private List<EvolutionPlayerCards> topCards;

    @JsonName("slots")
    @ApiField
    private List<EvolutionSlotData> slots;

    @JsonName("slotInfo")
    @ApiField
    private EvolutionSlotInfo slotInfo;

    @JsonName("levelPoints")
    @ApiField
    private List<LevelPoints> levelPoints;

    /**
     * The player an evolution is shown for, with the card at each level.
     */
    public static class Player extends PlayerInformationData {

        @JsonName("levels")
        @ApiField
        private List<EvolutionLevelStats> levels;

        public List<EvolutionLevelStats> getLevels() {
            return levels;
        }
    }

    /**
     * The points one level of the evolution gives.
     */
    @Getter
    public static class LevelPoints {

        @JsonName("points")
        @ApiField
        private int points;
    }
}

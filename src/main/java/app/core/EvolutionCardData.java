package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("expires")
    @Expose
    private String expires;

    @SerializedName("unlockWithin")
    @Expose
    private String unlockWithin;

    @SerializedName("coins")
    @Expose
    private String price;

    @SerializedName("points")
    @Expose
    private String points;

    @SerializedName("repeatable")
    @Expose
    private RepeatLimit repeatLimit;

    @SerializedName("requirements")
    @Expose
    private List<EvolutionRequirement> requirements;

    @SerializedName("conditions")
    @Expose
    private List<Requirement> conditions;

    @SerializedName("upgrades")
    @Expose
    private List<EvolutionReward> upgrades;

    @SerializedName("player")
    @Expose
    private Player player;

    @SerializedName("card")
    @Expose
    private PlayerInformationData card;

    @SerializedName("upgradedCard")
    @Expose
    private PlayerInformationData upgradedCard;

    @SerializedName("players")
    @Expose
    private List<EvolutionPlayerCards> players;

    @SerializedName("topCards")
    @Expose
    private List<EvolutionPlayerCards> topCards;

    @SerializedName("slots")
    @Expose
    private List<EvolutionSlotData> slots;

    @SerializedName("slotInfo")
    @Expose
    private EvolutionSlotInfo slotInfo;

    @SerializedName("levelPoints")
    @Expose
    private List<LevelPoints> levelPoints;

    /**
     * The player an evolution is shown for, with the card at each level.
     */
    public static class Player extends PlayerInformationData {

        @SerializedName("levels")
        @Expose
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

        @SerializedName("points")
        @Expose
        private int points;
    }
}

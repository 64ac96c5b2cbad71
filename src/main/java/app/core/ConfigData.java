package app.core;

import com.google.gson.annotations.SerializedName;
import com.renvevan.model.not_obfuscated.Manager;

import java.util.List;
import java.util.Map;

import lombok.Getter;

/**
 * The user's imported club: its name, import time, formation, players by slot and manager, its
 * ratings, value, item score, card counts by kind and the insights about it.
 */
@Getter
public class ConfigData {
    @SerializedName("name")
    private String name;
    /** When the club was imported (ISO-8601). */
    @SerializedName("created_at")
    private String title;
    @SerializedName("formation")
    private String formation;
    @SerializedName("players")
    private SquadCards players;
    @SerializedName("manager")
    private Manager manager;
    @SerializedName("stats")
    private Stats stats;
    @SerializedName("value")
    private Long value;
    @SerializedName("item_score")
    private Integer itemScore;
    /** Card counts keyed bronze, silver, gold, special and holo. */
    @SerializedName("cards")
    private Map<String, Integer> cards;
    @SerializedName("insights")
    private List<ClubInsightData> insights;

    // The names the profile screen reads.

    public String getClubName() {
        return name;
    }

    /** When the club was imported. */
    public String getImportDate() {
        return title;
    }

    public Stats getRatings() {
        return stats;
    }

    public SquadCards getSquad() {
        return players;
    }

    @Getter
    public static class Stats {
        @SerializedName("meta_rating")
        private String metaRating;
        @SerializedName("attack")
        private String attack;
        @SerializedName("midfield")
        private String midfield;
        @SerializedName("defense")
        private String defense;

        @SerializedName("rank")
        private String rank;

        /** The club's meta rating. */
        public String getOverall() {
            return metaRating;
        }
    }
}

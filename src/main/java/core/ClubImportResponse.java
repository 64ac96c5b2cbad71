/*
 * Gson maps the club import reply onto these types. The single club_summary object becomes
 * ClubSummary, whose fields are read through Lombok getters.
 */
package core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * An imported club's summary as the import hub shows it: coins, items, match record and counts.
 */
@Getter
public class ClubImportResponse {

    @SerializedName("club_summary")
    private ClubSummary clubSummary;

    @Getter
    public static class ClubSummary {
        @SerializedName("coins")
        private int coins;
        @SerializedName("total_items")
        private int totalItems;
        /**
         * The match record and the counts arrive as strings, while coins and total items are ints.
         * A missing key leaves a string field null and an int field at 0.
         */
        @SerializedName("wins")
        private String wins;
        @SerializedName("draws")
        private String draws;
        @SerializedName("losses")
        private String losses;
        @SerializedName("trophies")
        private String trophies;
        @SerializedName("players")
        private String players;
        @SerializedName("consumables")
        private String consumables;
        @SerializedName("tradepile")
        private String tradepile;
        @SerializedName("players_count")
        private String playersCount;
    }
}

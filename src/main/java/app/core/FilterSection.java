package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * An evolution the builder's player can take next: its name and release date, and the card it
 * gives (entry).
 */
@Getter
public class FilterSection {

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("entry")
    @Expose
    private Entry entry;

    /**
     * The card after the evolution: the player, its number of upgrades, whether it is new, whether
     * it has pathways, and how often the evolution repeats.
     */
    @Getter
    public static class Entry {

        @SerializedName("player")
        @Expose
        private PlayerInformationData player;

        @SerializedName("upgrades")
        @Expose
        private int primaryInfo;

        @SerializedName("isNew")
        @Expose
        private Boolean secondaryInfo;

        @SerializedName("hasPathways")
        @Expose
        private Boolean hasPathways;

        @SerializedName("repeatable")
        @Expose
        private RepeatLimit repeatInfo;
    }
}

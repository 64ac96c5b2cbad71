package app.core;

import lombok.Getter;

/**
 * An evolution the builder's player can take next: its name and release date, and the card it
 * gives (entry).
 */
@Getter
public class FilterSection {

    @JsonName("date")
    @ApiField
    private String date;

    @JsonName("name")
    @ApiField
    private String name;

    @JsonName("entry")
    @ApiField
    private Entry entry;

    /**
     * The card after the evolution: the player, its number of upgrades, whether it is new, whether
     * it has pathways, and how often the evolution repeats.
     */
    @Getter
    public static class Entry {

        @JsonName("player")
        @ApiField
        private PlayerInformationData player;

        @JsonName("upgrades")
        @ApiField
        private int primaryInfo;

        @JsonName("isNew")
        @ApiField
        private Boolean secondaryInfo;

        @JsonName("hasPathways")
        @ApiField
        private Boolean hasPathways;

        @JsonName("repeatable")
        @ApiField
        private RepeatLimit repeatInfo;
    }
}

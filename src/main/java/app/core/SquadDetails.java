package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * A squad shared in a community hub: who made it and when, its prices (PC and console), its
 * chemistry and rating, and the squad itself (its ids, name and formation).
 */
@Getter
@Setter
public class SquadDetails {

    @JsonName("author")
    @ApiField
    private Author author;

    @JsonName("pricePc")
    @ApiField
    private String pricePc;

    @JsonName("priceConsole")
    @ApiField
    private String priceConsole;

    @JsonName("squad")
    @ApiField
    private Squad squad;

    @JsonName("date")
    @ApiField
    private String date;

    @JsonName("chemistry")
    @ApiField
    private String chemistry;

    @JsonName("rating")
    @ApiField
    private String rating;

    /** The user who shared the squad. */
    @Getter
    public static class Author {

        @JsonName("name")
        @ApiField
        private String name;

        @JsonName("avatarUrl")
        @ApiField
        private String avatarUrl;

        @JsonName("avatarBgUrl")
        @ApiField
        private String avatarBgUrl;
    }

    /** The shared squad: opening it picks it by its hub and squad ids. */
    @Getter
    public static class Squad extends SquadSelectedEvent2 {

        @JsonName("name")
        @ApiField
        private String name;

        @JsonName("formation")
        @ApiField
        private String formation;

        public Squad() {
            super((String) null, null);
        }
    }
}

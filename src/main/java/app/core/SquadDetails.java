package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A squad shared in a community hub: who made it and when, its prices (PC and console), its
 * chemistry and rating, and the squad itself (its ids, name and formation).
 */
@Getter
@Setter
public class SquadDetails {

    @SerializedName("author")
    @Expose
    private Author author;

    @SerializedName("pricePc")
    @Expose
    private String pricePc;

    @SerializedName("priceConsole")
    @Expose
    private String priceConsole;

    @SerializedName("squad")
    @Expose
    private Squad squad;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("chemistry")
    @Expose
    private String chemistry;

    @SerializedName("rating")
    @Expose
    private String rating;

    /** The user who shared the squad. */
    @Getter
    public static class Author {

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("avatarUrl")
        @Expose
        private String avatarUrl;

        @SerializedName("avatarBgUrl")
        @Expose
        private String avatarBgUrl;
    }

    /** The shared squad: opening it picks it by its hub and squad ids. */
    @Getter
    public static class Squad extends SquadSelectedEvent2 {

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("formation")
        @Expose
        private String formation;

        public Squad() {
            super((String) null, null);
        }
    }
}

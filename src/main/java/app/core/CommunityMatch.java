package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A match of a community hub's club: the two clubs, the competition, the date and the
 * background image shown behind it.
 */
@Getter
public class CommunityMatch {

    @SerializedName("homeClub")
    @Expose
    private Club homeClub;

    @SerializedName("awayClub")
    @Expose
    private Club awayClub;

    @SerializedName("competition")
    @Expose
    private String competition;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("background")
    @Expose
    private Image background;

    /** The kickoff time, "yyyy-MM-dd HH:mm:ss". */
    public String getKickoffTime() {
        return date;
    }

    public String getCompetitionName() {
        return competition;
    }

    @Getter
    public static class Image {

        @SerializedName("url")
        @Expose
        private String imageUrl;
    }
}

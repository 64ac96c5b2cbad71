package app.core;

import lombok.Getter;

/**
 * A match of a community hub's club: the two clubs, the competition, the date and the
 * background image shown behind it.
 */
@Getter
public class CommunityMatch {

    @JsonName("homeClub")
    @ApiField
    private Club homeClub;

    @JsonName("awayClub")
    @ApiField
    private Club awayClub;

    @JsonName("competition")
    @ApiField
    private String competition;

    @JsonName("date")
    @ApiField
    private String date;

    @JsonName("background")
    @ApiField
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

        @JsonName("url")
        @ApiField
        private String imageUrl;
    }
}

package app.core;

import java.util.List;

import lombok.Getter;

/**
 * A community hub (a club, league or nation) in the hubs list: its name and image, the
 * clubs/leagues it covers, its rank and rank trend, followers, players, specials, posts and
 * latest activity, its featured player and whether the user follows it.
 */
@Getter
public class CommunityHubListItem {

    @JsonName("id")
    @ApiField
    private String id;

    @JsonName("name")
    @ApiField
    private String name;

    @JsonName("type")
    @ApiField
    private String type;

    @JsonName("image")
    @ApiField
    private Image primarySource;

    @JsonName("clubImage")
    @ApiField
    private Image secondarySource;

    @JsonName("leagueImage")
    @ApiField
    private Image tertiarySource;

    @JsonName("clubLeagues")
    @ApiField
    private List<ClubLeagueItem> clubLeagues;

    @JsonName("rank")
    @ApiField
    private String rank;

    @JsonName("rankTrend")
    @ApiField
    private String rankTrend;

    @JsonName("followers")
    @ApiField
    private String followers;

    @JsonName("players")
    @ApiField
    private String players;

    @JsonName("specials")
    @ApiField
    private String specials;

    @JsonName("latestActivity")
    @ApiField
    private String latestActivity;

    @JsonName("posts")
    @ApiField
    private String posts;

    @JsonName("player")
    @ApiField
    private CardData2 player;

    @JsonName("following")
    @ApiField
    private Boolean following;

    public Boolean isFollowing() {
        return following;
    }

    public void setFollowing(Boolean following) {
        this.following = following;
    }

    /** An image of the hub; the same address serves as image, logo or icon. */
    @Getter
    public static class Image {
        @JsonName("url")
        @ApiField
        private String imageUrl;

        public String getLogoUrl() {
            return imageUrl;
        }

        public String getIconUrl() {
            return imageUrl;
        }
    }
}

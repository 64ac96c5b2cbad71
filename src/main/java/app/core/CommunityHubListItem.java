package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * A community hub (a club, league or nation) in the hubs list: its name and image, the
 * clubs/leagues it covers, its rank and rank trend, followers, players, specials, posts and
 * latest activity, its featured player and whether the user follows it.
 */
@Getter
public class CommunityHubListItem {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("image")
    @Expose
    private Image primarySource;

    @SerializedName("clubImage")
    @Expose
    private Image secondarySource;

    @SerializedName("leagueImage")
    @Expose
    private Image tertiarySource;

    @SerializedName("clubLeagues")
    @Expose
    private List<ClubLeagueItem> clubLeagues;

    @SerializedName("rank")
    @Expose
    private String rank;

    @SerializedName("rankTrend")
    @Expose
    private String rankTrend;

    @SerializedName("followers")
    @Expose
    private String followers;

    @SerializedName("players")
    @Expose
    private String players;

    @SerializedName("specials")
    @Expose
    private String specials;

    @SerializedName("latestActivity")
    @Expose
    private String latestActivity;

    @SerializedName("posts")
    @Expose
    private String posts;

    @SerializedName("player")
    @Expose
    private CardData2 player;

    @SerializedName("following")
    @Expose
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
        @SerializedName("url")
        @Expose
        private String imageUrl;

        public String getLogoUrl() {
            return imageUrl;
        }

        public String getIconUrl() {
            return imageUrl;
        }
    }
}

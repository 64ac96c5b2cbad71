package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

/**
 * The header of a community hub's home tab: the hub's images (its main image, and the club's
 * logo or the league's icon), its supporters and some of its followers, its rank, its next
 * matches, whether the user follows it, and the TOTS token it can award.
 */
@Getter
public class CommunityDetailHeaderData {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("mainImage")
    @Expose
    private Image mainImage;

    @SerializedName("clubImage")
    @Expose
    private Image clubImage;

    @SerializedName("leagueImage")
    @Expose
    private Image leagueImage;

    @SerializedName("supporters")
    @Expose
    private String supporters;

    @SerializedName("followers")
    @Expose
    private List<UserProfile> followers;

    @SerializedName("rank")
    @Expose
    private String rank;

    @SerializedName("matches")
    @Expose
    private List<CommunityMatch> matches;

    @SerializedName("following")
    @Expose
    private Boolean following;

    @SerializedName("totsToken")
    @Expose
    private TotsToken totsToken;

    @Setter
    private boolean expanded;

    /** Whether the user follows the hub; null when the answer did not say. */
    public Boolean isFollowing() {
        return following;
    }

    public void setFollowing(Boolean following) {
        this.following = following;
    }

    /**
     * An image of the hub; the same address serves as image, logo or icon.
     */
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

    /**
     * The achievement token a hub awards: the achievement and the key it is claimed with.
     */
    @Getter
    public static class TotsToken {

        @SerializedName("achievementId")
        @Expose
        private String achievementId;

        @SerializedName("achievementKey")
        @Expose
        private String achievementKey;
    }
}

package app.core;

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

    @JsonName("id")
    @ApiField
    private String id;

    @JsonName("mainImage")
    @ApiField
    private Image mainImage;

    @JsonName("clubImage")
    @ApiField
    private Image clubImage;

    @JsonName("leagueImage")
    @ApiField
    private Image leagueImage;

    @JsonName("supporters")
    @ApiField
    private String supporters;

    @JsonName("followers")
    @ApiField
    private List<UserProfile> followers;

    @JsonName("rank")
    @ApiField
    private String rank;

    @JsonName("matches")
    @ApiField
    private List<CommunityMatch> matches;

    @JsonName("following")
    @ApiField
    private Boolean following;

    @JsonName("totsToken")
    @ApiField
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

    /**
     * The achievement token a hub awards: the achievement and the key it is claimed with.
     */
    @Getter
    public static class TotsToken {

        @JsonName("achievementId")
        @ApiField
        private String achievementId;

        @JsonName("achievementKey")
        @ApiField
        private String achievementKey;
    }
}

package app.core;

/**
 * The "name" key is held in the field called avatar; getName and setName use it.
 */
public class UserProfile {

    @jpb("userId")
    @r24
    private String userId;

    @jpb("avatar")
    @r24
    private String avatarUrl;

    @jpb("avatarBackground")
    @r24
    private String avatarBackground;

    @jpb("name")
    @r24
    private String avatar;

    /**
     * Returns avatarUrl, the value paired with "avatar".
     */
    // The user as the profile screens show it.
    @jpb("userName")
    @r24
    private String userName;

    @jpb("level")
    @r24
    private Integer level;

    @jpb("points")
    @r24
    private Integer points;

    @jpb("xp")
    @r24
    private Integer xp;

    @jpb("joinDate")
    @r24
    private String joinDate;

    @jpb("karma")
    @r24
    private Integer karma;

    @jpb("longestStreak")
    @r24
    private Integer longestStreak;

    @jpb("achievementsCount")
    @r24
    private Integer achievementsCount;

    @jpb("background")
    @r24
    private String background;

    @jpb("customization")
    @r24
    private ProfileCustomization customization;

    public String getUserName() {
        return userName != null ? userName : avatar;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getPoints() {
        return points;
    }

    public Integer getXp() {
        return xp;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public Integer getKarma() {
        return karma;
    }

    public Integer getLongestStreak() {
        return longestStreak;
    }

    public Integer getAchievementsCount() {
        return achievementsCount;
    }

    public String getBackground() {
        return background;
    }

    public ProfileCustomization getCustomization() {
        return customization;
    }

    public String getAvatar() {
        return avatarUrl;
    }

    public String getAvatarBackground() {
        return avatarBackground;
    }

    public String getName() {
        return avatar;
    }

    public void setAvatar(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setAvatarBackground(String avatarBackground) {
        this.avatarBackground = avatarBackground;
    }

    public void setName(String avatar) {
        this.avatar = avatar;
    }
}

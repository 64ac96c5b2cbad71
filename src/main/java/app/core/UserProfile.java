/*
 * Gson model of a user profile, with setters for the avatar image, its background and the name.
 * The field called avatar holds the "name" key, and avatarUrl holds the "avatar" key. getName and
 * setName use the first field, while getAvatar and setAvatar use the second. getUserName falls
 * back to the name when "userName" is missing.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile {

    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("avatar")
    @Expose
    private String avatarUrl;

    @SerializedName("avatarBackground")
    @Expose
    private String avatarBackground;

    /**
     * Holds the "name" key despite the field's name. getName reads it, and getUserName uses it as
     * the fallback.
     */
    @SerializedName("name")
    @Expose
    private String avatar;

    /**
     * Returns avatarUrl, the value paired with "avatar".
     */
    // The user as the profile screens show it.
    @SerializedName("userName")
    @Expose
    private String userName;

    /**
     * Numeric stats are boxed, so each one is null when its key is absent.
     */
    @SerializedName("level")
    @Expose
    private Integer level;

    @SerializedName("points")
    @Expose
    private Integer points;

    @SerializedName("xp")
    @Expose
    private Integer xp;

    @SerializedName("joinDate")
    @Expose
    private String joinDate;

    @SerializedName("karma")
    @Expose
    private Integer karma;

    @SerializedName("longestStreak")
    @Expose
    private Integer longestStreak;

    @SerializedName("achievementsCount")
    @Expose
    private Integer achievementsCount;

    @SerializedName("background")
    @Expose
    private String background;

    @SerializedName("customization")
    @Expose
    private ProfileCustomization customization;

    public String getUserName() {
        // With "name" set and no "userName", this returns the name; with neither key present, it
        // returns null.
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

    /**
     * Writes the "name" value, which also changes getUserName's result whenever userName is null.
     */
    public void setName(String avatar) {
        this.avatar = avatar;
    }
}

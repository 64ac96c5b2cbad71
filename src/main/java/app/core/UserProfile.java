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

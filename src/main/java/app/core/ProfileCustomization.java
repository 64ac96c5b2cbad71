package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * How a user dressed their profile: the avatar, its club and nation, the avatar's background and
 * the badges shown beside the name. Each part is null when not chosen.
 */
@Getter
public class ProfileCustomization {

    @SerializedName("avatar")
    @Expose
    private Avatar avatar;

    @SerializedName("club")
    @Expose
    private AvatarClub club;

    @SerializedName("nation")
    @Expose
    private PlayerRef nation;

    @SerializedName("avatarBackground")
    @Expose
    private AvatarBackground avatarBackground;

    @SerializedName("badges")
    @Expose
    private List<UserBadge2> badges;
}

package app.core;

import java.util.List;

import lombok.Getter;

/**
 * How a user dressed their profile: the avatar, its club and nation, the avatar's background and
 * the badges shown beside the name. Each part is null when not chosen.
 */
@Getter
public class ProfileCustomization {

    @JsonName("avatar")
    @ApiField
    private Avatar avatar;

    @JsonName("club")
    @ApiField
    private AvatarClub club;

    @JsonName("nation")
    @ApiField
    private PlayerRef nation;

    @JsonName("avatarBackground")
    @ApiField
    private AvatarBackground avatarBackground;

    @JsonName("badges")
    @ApiField
    private List<UserBadge2> badges;
}

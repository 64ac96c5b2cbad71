package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * The author of a comment or a ranked user: ids and names, level, avatar and badges.
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor
public class AuthorInfo {

    @jpb("id")
    @r24
    private int id;

    @jpb("username")
    @r24
    private String username;

    @jpb("name")
    @r24
    private String name;

    @jpb("level")
    @r24
    private Integer level;

    @jpb("levelId")
    @r24
    private Integer levelId;

    @jpb("avatar")
    @r24
    private AvatarInfo avatar;

    @jpb("avatarBackground")
    @r24
    private String avatarBackground;

    @jpb("badges")
    @r24
    private List<UserBadge2> badges;

    public AvatarInfo getAvatarInfo() {
        return avatar;
    }
}

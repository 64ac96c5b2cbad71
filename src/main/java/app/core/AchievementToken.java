package app.core;

import lombok.Getter;

/**
 * An achievement token shown on a player card, squad or tracker entry: the achievement it stands
 * for, its image, whether the user can claim it now and the key the claim is sent with.
 */
@Getter
public class AchievementToken {

    @jpb("id")
    @r24
    private String id;

    @jpb("imageUrl")
    @r24
    private String imageUrl;

    @jpb("claimable")
    @r24
    private boolean claimable;

    @jpb("claimKey")
    @r24
    private int claimKey;
}

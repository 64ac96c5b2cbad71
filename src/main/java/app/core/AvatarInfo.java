package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * A user's avatar: the picked image (or the default one), the background behind it, and the
 * club and nation it shows.
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor
public class AvatarInfo {

    // The all-args order is the one Mappers.mapProfile passes: avatar, large avatar, frame.
    @jpb("defaultImage")
    @r24
    private CardImage2 defaultImage;

    @jpb("preferredImage")
    @r24
    private CardImage2 preferredImage;

    @jpb("backgroundImage")
    @r24
    private CardImage2 backgroundImage;

    @jpb("avatarImage")
    @r24
    private CardImage2 avatarImage;

    @jpb("club")
    @r24
    private ClubInfo club;

    @jpb("nation")
    @r24
    private NationImage nation;
}

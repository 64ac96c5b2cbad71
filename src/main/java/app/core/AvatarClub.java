package app.core;

import lombok.Getter;

/**
 * The club shown on a user's avatar.
 */
@Getter
public class AvatarClub {

    @JsonName("club")
    @ApiField
    private PlayerRef club;
}

package app.core;

import lombok.Getter;

/**
 * The colour behind a user's avatar.
 */
@Getter
public class AvatarBackground {

    @JsonName("color")
    @ApiField
    private String color;
}

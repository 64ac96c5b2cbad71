package app.core;

import lombok.Getter;

/**
 * The picture a user chose as avatar.
 */
@Getter
public class Avatar {

    @JsonName("imageUrl")
    @ApiField
    private String imageUrl;
}

package app.core;

import lombok.Getter;

/**
 * A club or league a community hub covers, shown as its small image.
 */
@Getter
public class ClubLeagueItem {

    @JsonName("id")
    @ApiField
    private String id;

    @JsonName("name")
    @ApiField
    private String name;

    @JsonName("imageUrl")
    @ApiField
    private String imageUrl;
}

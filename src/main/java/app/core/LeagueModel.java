package app.core;

import lombok.Getter;

/**
 * A league of the SBC leagues list: its id, name and image (a full address, or an image name
 * under the SBC set images).
 */
@Getter
public class LeagueModel {

    @JsonName("id")
    @ApiField
    private String id;

    @JsonName("name")
    @ApiField
    private String name;

    @JsonName("image")
    @ApiField
    private String imageUrl;
}

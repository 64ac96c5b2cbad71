package app.core;

import lombok.Getter;

/**
 * A news article as the home tab's news tiles and article lists carry it: its id, title, date
 * and the id of its image.
 */
@Getter
public class Article {

    @JsonName("id")
    @ApiField
    private String id;

    @JsonName("title")
    @ApiField
    private String title;

    @JsonName("date")
    @ApiField
    private String date;

    @JsonName("imageId")
    @ApiField
    private String imageId;
}

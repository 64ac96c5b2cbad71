package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * What every feed story carries: its kind, its id and the feed entry's id, its day (yyyy-MM-dd),
 * its images, and the game year it belongs to (set on the client when the page is loaded).
 */
@Getter
public abstract class FeedStoryBase implements FeedStory {

    @JsonName("type")
    @ApiField
    private String type;

    @JsonName("id")
    @ApiField
    private String id;

    @JsonName("feedId")
    @ApiField
    private String feedId;

    @JsonName("date")
    @ApiField
    private String date;

    @JsonName("image")
    @ApiField
    private CardImage2 image;

    @JsonName("imageUrl")
    @ApiField
    private String imageUrl;

    @JsonName("backgroundUrl")
    @ApiField
    private String backgroundUrl;

    @Setter
    private String version;
}

package x;

import lombok.Getter;
import lombok.Setter;

import app.core.ApiField;
import app.core.CardImage2;
import app.core.FeedStory;
import app.core.JsonName;

/**
 * The feed story about a promo squad, as FeedStoriesDeserializer reads it (type SQUAD): the story's own
 * fields beside those of FeedSquad.
 */
@Getter
public class FeedStorySquad extends app.core.FeedSquad implements FeedStory {

    @JsonName("type")
    @ApiField
    private String type;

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

package x;

import lombok.Getter;
import lombok.Setter;

import com.google.gson.annotations.Expose;
import app.core.CardImage2;
import app.core.FeedStory;
import com.google.gson.annotations.SerializedName;

/**
 * The feed story about a promo squad, as FeedStoriesDeserializer reads it (type SQUAD): the story's own
 * fields beside those of FeedSquad.
 */
@Getter
public class FeedStorySquad extends app.core.FeedSquad implements FeedStory {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("feedId")
    @Expose
    private String feedId;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("image")
    @Expose
    private CardImage2 image;

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    @SerializedName("backgroundUrl")
    @Expose
    private String backgroundUrl;

    @Setter
    private String version;
}

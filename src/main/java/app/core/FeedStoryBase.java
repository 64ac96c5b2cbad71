package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * What every feed story carries: its kind, its id and the feed entry's id, its day (yyyy-MM-dd),
 * its images, and the game year it belongs to (set on the client when the page is loaded).
 */
@Getter
public abstract class FeedStoryBase implements FeedStory {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("id")
    @Expose
    private String id;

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

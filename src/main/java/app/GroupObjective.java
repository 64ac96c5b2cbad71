package app;

import java.util.List;

import com.google.gson.annotations.Expose;
import app.core.CardImage2;
import app.core.FeedStory;
import com.google.gson.annotations.SerializedName;
import app.core.TypeCarrier;

import lombok.Getter;
import lombok.Setter;

/**
 * A feed story about an objective group: the group (id and, for a season group, the season's
 * id), its name and subtitle, when it expires, its tasks and its rewards.
 */
@Getter
public class GroupObjective implements FeedStory {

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

    @SerializedName("secondaryId")
    @Expose
    private String secondaryId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("subtitle")
    @Expose
    private String subtitle;

    @SerializedName("expires")
    @Expose
    private String expires;

    @SerializedName("tasks")
    @Expose
    private String tasks;

    @SerializedName("rewards")
    @Expose
    private List<TypeCarrier> rewards;
}

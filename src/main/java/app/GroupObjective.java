package app;

import java.util.List;

import app.core.ApiField;
import app.core.CardImage2;
import app.core.FeedStory;
import app.core.JsonName;
import app.core.TypeCarrier;

import lombok.Getter;
import lombok.Setter;

/**
 * A feed story about an objective group: the group (id and, for a season group, the season's
 * id), its name and subtitle, when it expires, its tasks and its rewards.
 */
@Getter
public class GroupObjective implements FeedStory {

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

    @JsonName("secondaryId")
    @ApiField
    private String secondaryId;

    @JsonName("name")
    @ApiField
    private String name;

    @JsonName("subtitle")
    @ApiField
    private String subtitle;

    @JsonName("expires")
    @ApiField
    private String expires;

    @JsonName("tasks")
    @ApiField
    private String tasks;

    @JsonName("rewards")
    @ApiField
    private List<TypeCarrier> rewards;
}

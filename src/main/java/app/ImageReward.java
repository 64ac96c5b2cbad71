package app;

import app.core.ApiField;
import app.core.JsonName;
import app.core.TypeCarrier;

/**
 * A reward shown by its image (a pack, coins, an item).
 */
public class ImageReward extends TypeCarrier {

    @JsonName("imageUrl")
    @ApiField
    private String imageUrl;

    @JsonName("title")
    @ApiField
    private String title;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

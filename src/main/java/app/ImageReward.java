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

    public String getImageUrl() {
        return imageUrl;
    }
}

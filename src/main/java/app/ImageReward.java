package app;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.core.TypeCarrier;

/**
 * A reward shown by its image (a pack, coins, an item).
 */
public class ImageReward extends TypeCarrier {

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

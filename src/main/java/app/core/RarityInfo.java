/*
 * Gson model for a rarity entry: the id comes from JSON key itemRarityId and the URL from image;
 * the boxed Integer stays null when the key is absent.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RarityInfo {

    @SerializedName("itemRarityId")
    @Expose
    private Integer rarityId;

    @SerializedName("image")
    @Expose
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getRarityId() {
        return rarityId;
    }
}

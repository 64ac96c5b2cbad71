package app.core;

/**
 * JSON model pairing a rarity id with its image URL.
 */
public class RarityInfo {

    @JsonName("itemRarityId")
    @JsonExpose
    private Integer rarityId;

    @JsonName("image")
    @JsonExpose
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getRarityId() {
        return rarityId;
    }
}

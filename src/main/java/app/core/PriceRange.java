package app.core;

import com.google.gson.annotations.SerializedName;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.Getter;
import lombok.Setter;

/**
 * One player's price range change: the old and new minimum and maximum prices, the group (rating
 * band) it is listed under and, for the first entry of an update, the update's text.
 */
@Getter
@Setter
public class PriceRange {

    @SerializedName("label")
    private String label;
    @SerializedName("minPrice")
    private String minPrice;
    @SerializedName("maxPrice")
    private String maxPrice;
    @SerializedName("priceUpdate")
    private String priceUpdate;
    @SerializedName("player")
    private SearchPlayer player;
    @SerializedName("oldMin")
    private String oldMin;
    @SerializedName("oldMax")
    private String oldMax;
    @SerializedName("newMin")
    private String newMin;
    @SerializedName("newMax")
    private String newMax;
    @SerializedName("groupName")
    private String groupName;
}

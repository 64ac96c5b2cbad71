package app.core;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A token entry of a player's market types (the card is bought with tokens from a store).
 */
@Getter
@Setter
public class MarketTokenModel extends BaseMarketModel {

    @SerializedName("link")
    private String link;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private String price;
    @SerializedName("expiryDate")
    private String expiryDate;
    @SerializedName("active")
    private Boolean active;

    public Boolean isActive() {
        return active;
    }
}

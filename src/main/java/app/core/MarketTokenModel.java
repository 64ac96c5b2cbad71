package app.core;

import lombok.Getter;
import lombok.Setter;

/**
 * A token entry of a player's market types (the card is bought with tokens from a store).
 */
@Getter
@Setter
public class MarketTokenModel extends BaseMarketModel {

    @JsonName("link")
    private String link;
    @JsonName("imageUrl")
    private String imageUrl;
    @JsonName("name")
    private String name;
    @JsonName("price")
    private String price;
    @JsonName("expiryDate")
    private String expiryDate;
    @JsonName("active")
    private Boolean active;

    public Boolean isActive() {
        return active;
    }
}

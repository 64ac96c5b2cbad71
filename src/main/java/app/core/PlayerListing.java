package app.core;

import lombok.Getter;

@Getter
public class PlayerListing {

    private PriceRecord priceRecord;


    public PlayerListing(PriceRecord priceRecord) {
        this.priceRecord = priceRecord;
    }
}

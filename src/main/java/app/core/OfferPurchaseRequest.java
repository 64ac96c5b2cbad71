package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks to buy a subscription with one of its offers.
 */
@Getter
@AllArgsConstructor
public class OfferPurchaseRequest {
    private String sku;
    private String offerId;
}

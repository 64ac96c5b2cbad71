package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks to buy the no-ads subscription with the offer named by sku (e.g. "no-ads-plus-monthly").
 */
@Getter
@AllArgsConstructor
public class PurchaseRequest {
    private String sku;
}

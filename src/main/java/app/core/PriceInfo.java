package app.core;

import app.core.jpb;
import app.core.r24;

/**
 * Nothing in this class assigns the fields. Each getter returns whatever was set from outside, or
 * null.
 */
public class PriceInfo {

    @r24
    @jpb("originalPrice")
    private PriceValue originalPrice;

    @r24
    @jpb("currentPrice")
    private DisplayValueItem currentPrice;

    @r24
    @jpb("discount")
    private StatDisplay discount;

    @r24
    @jpb("currency")
    private String currency;

    public String getCurrency() {
        return currency;
    }

    public DisplayValueItem getCurrentPrice() {
        return currentPrice;
    }

    public StatDisplay getDiscount() {
        return discount;
    }

    public PriceValue getOriginalPrice() {
        return originalPrice;
    }

    /**
     * The price text shown: the current price's display value, null without a current price.
     */
    public String getPrice() {
        return currentPrice != null ? currentPrice.getDisplay() : null;
    }
}

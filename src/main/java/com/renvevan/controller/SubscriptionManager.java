package com.renvevan.controller;

import app.core.PremiumManager;
import app.core.PremiumUtils;

/**
 * The premium tiers as the tiers popup reads them: each tier's price, the price named on its
 * "more" label, and which tier the user holds. PremiumManager keeps the state; the tier codes are
 * its (62 bronze, 41 silver, 197 gold, 205 platinum).
 */
public class SubscriptionManager {

    private static final SubscriptionManager INSTANCE = new SubscriptionManager();

    private SubscriptionManager() {
    }

    public static SubscriptionManager getInstance() {
        return INSTANCE;
    }

    private PremiumManager manager() {
        return PremiumManager.getInstance();
    }

    public boolean isPremium() {
        return PremiumUtils.isPremium();
    }

    public String getBronzePrice() {
        return manager().getBronzePrice();
    }

    public String getSilverPrice() {
        return manager().getSilverPrice();
    }

    public String getGoldPrice() {
        return manager().getGoldPrice();
    }

    public String getPlatinumPrice() {
        return manager().getPlatinumPrice();
    }

    public boolean isBronzePurchased() {
        return manager().getSkuCode() == 62;
    }

    public boolean isSilverPurchased() {
        return manager().getSkuCode() == 41;
    }

    public boolean isGoldPurchased() {
        return manager().getSkuCode() == 197;
    }

    public boolean isPlatinumPurchased() {
        return manager().getSkuCode() == 205;
    }

    /**
     * The "more" labels name the tier's price; null while the store has not given it.
     */
    public String getBronzeMoreText() {
        return manager().hasPricesLoaded() ? getBronzePrice() : null;
    }

    public String getSilverMoreText() {
        return manager().hasPricesLoaded() ? getSilverPrice() : null;
    }

    public String getGoldMoreText() {
        return manager().hasPricesLoaded() ? getGoldPrice() : null;
    }

    public String getPlatinumMoreText() {
        return manager().hasPricesLoaded() ? getPlatinumPrice() : null;
    }
}

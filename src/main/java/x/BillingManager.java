/*
 * Answers the premium screens' questions about prices, ownership and trials by forwarding each
 * call to the PremiumManager singleton. That singleton is fetched again on every call rather than
 * kept. Ownership compares the one SKU code the manager reports with a single tier's code, so no
 * more than one of the purchased checks is true at once. getPrice, isPurchased and
 * isTrialAvailable are aliases for the bronze remove-ads tier.
 */
package x;

import app.core.PremiumManager;

/**
 * The store's premium tiers as the premium screens read them: prices, free trials and which tier
 * the user holds. PremiumManager keeps the state; the tier codes are its (62 bronze, the ad-free
 * tier, 41 silver, 197 gold, 205 platinum).
 */
public class BillingManager {

    /**
     * Built eagerly; the private constructor keeps this the only instance.
     */
    private static final BillingManager INSTANCE = new BillingManager();

    private BillingManager() {
    }

    public static BillingManager getInstance() {
        return INSTANCE;
    }

    private PremiumManager manager() {
        return PremiumManager.getInstance();
    }

    public boolean isPriceDetected() {
        return manager().hasPricesLoaded();
    }

    public String getRemoveAdsPrice() {
        return manager().getBronzePrice();
    }

    public String getPrice() {
        return getRemoveAdsPrice();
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

    /**
     * A code matching no tier, such as one for nothing bought, makes all four purchased checks
     * false.
     */
    public boolean isRemoveAdsPurchased() {
        return manager().getSkuCode() == 62;
    }

    public boolean isPurchased() {
        return isRemoveAdsPurchased();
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

    public boolean isRemoveAdsTrialAvailable() {
        return manager().hasBronzeFreeTrial();
    }

    public boolean isTrialAvailable() {
        return isRemoveAdsTrialAvailable();
    }

    /**
     * Silver, gold and platinum trials are looked up by product id, while bronze uses its own
     * method.
     */
    public boolean isSilverTrialAvailable() {
        return manager().hasFreeTrialFor("premium_silver");
    }

    public boolean isGoldTrialAvailable() {
        return manager().hasFreeTrialFor("premium_gold");
    }

    public boolean isPlatinumTrialAvailable() {
        return manager().hasFreeTrialFor("premium_platinum");
    }
}

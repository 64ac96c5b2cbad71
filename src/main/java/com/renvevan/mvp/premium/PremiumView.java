package com.renvevan.mvp.premium;

/**
 * The premium tiers screens as their presenter sees them.
 */
public interface PremiumView {

    String getTitle();
    default PremiumNavigator getNavigator() {
        return null;
    }

    /**
     * Shows each tier's price as the store gives it.
     */
    void updatePrices();

    /**
     * Marks the tier the user holds; screens without such marks keep their labels.
     */
    default void updatePurchasedState() {
    }

    default void updateMoreLabels() {
    }
}

// Stand-in for the Play Billing library (see BillingClient): the store's catalogue, made up: the
// no-ads subscription with a monthly and a yearly offer, and the four premium tiers monthly.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProductDetails {

    private final String productId;
    private final String title;
    private final List<SubscriptionOfferDetails> offers;

    private ProductDetails(String productId, String title, List<SubscriptionOfferDetails> offers) {
        this.productId = productId;
        this.title = title;
        this.offers = offers;
    }

    /** The details of a product the store sells, null for one it doesn't. */
    static ProductDetails of(String productId) {
        switch (productId) {
            case "no_ads_plus":
                List<SubscriptionOfferDetails> offers = new ArrayList<>();
                offers.add(new SubscriptionOfferDetails("no-ads-plus-monthly", 1_990_000L, "€1.99", "P1M"));
                offers.add(new SubscriptionOfferDetails("no-ads-yearly", 14_990_000L, "€14.99", "P1Y"));
                return new ProductDetails(productId, "Ad-free plus", offers);
            case "premium_bronze":
                return monthly(productId, "Premium bronze", 2_990_000L, "€2.99");
            case "premium_silver":
                return monthly(productId, "Premium silver", 4_990_000L, "€4.99");
            case "premium_gold":
                return monthly(productId, "Premium gold", 7_990_000L, "€7.99");
            case "premium_platinum":
                return monthly(productId, "Premium platinum", 12_990_000L, "€12.99");
            default:
                return null;
        }
    }

    private static ProductDetails monthly(String productId, String title, long micros, String price) {
        return new ProductDetails(productId, title, Collections.singletonList(new SubscriptionOfferDetails(productId + "-monthly", micros, price, "P1M")));
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Never null here, while the library gives null for products that are not subscriptions.
     */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    public static final class SubscriptionOfferDetails {

        private final String offerId;
        private final PricingPhases pricingPhases;

        private SubscriptionOfferDetails(String offerId, long micros, String price, String period) {
            this.offerId = offerId;
            this.pricingPhases = new PricingPhases(Collections.singletonList(new PricingPhase(micros, price, period)));
        }

        public String getOfferId() {
            return offerId;
        }

        public String getOfferToken() {
            // Made from the offer id here; the library's token is an opaque string from the store.
            return "offer-token-" + offerId;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static class PricingPhases {

        private final List<PricingPhase> pricingPhaseList;

        private PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    /** A price that recurs every period until the user cancels. */
    public static final class PricingPhase {

        private final long priceAmountMicros;
        private final String formattedPrice;
        private final String billingPeriod;

        private PricingPhase(long priceAmountMicros, String formattedPrice, String billingPeriod) {
            this.priceAmountMicros = priceAmountMicros;
            this.formattedPrice = formattedPrice;
            this.billingPeriod = billingPeriod;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        /** 0: the phase recurs with no end. */
        public int getBillingCycleCount() {
            return 0;
        }
    }
}

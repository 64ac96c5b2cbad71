// Stand-in for the Play Billing library (com.android.billingclient:billing): the app store is a host
// that isn't here. The client connects at once; the products the app asks for come back with a
// made-up price; the purchases come back empty; a purchase flow ends unpaid (the user cancels).
// Only a test's own call, grantForTest, makes the store own a subscription.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    /** The subscriptions the store owns for this user: none, unless a test grants one. */
    private static final List<Purchase> owned = new ArrayList<>();
    /** The app's newest connected client, told when the store's purchases change. */
    private static BillingClient latest;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * For tests only: the store owns exactly these subscriptions (none clears them), as after a paid
     * purchase, and tells the app's connected client.
     */
    public static void grantForTest(String... productIds) {
        owned.clear();
        for (String productId : productIds) {
            owned.add(new Purchase(productId, "test-token-" + productId));
        }
        if (latest != null && latest.listener != null) {
            latest.listener.onPurchasesUpdated(new BillingResult(0), new ArrayList<>(owned));
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        latest = this;
        stateListener.onBillingSetupFinished(new BillingResult(0));
    }

    public void endConnection() {
        ready = false;
        if (latest == this) {
            latest = null;
        }
    }

    public boolean isReady() {
        return ready;
    }

    public BillingResult isFeatureSupported(String feature) {
        return new BillingResult(0);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            ProductDetails productDetails = ProductDetails.of(product.getProductId());
            if (productDetails != null) {
                details.add(productDetails);
            }
        }
        responseListener.onProductDetailsResponse(new BillingResult(0), details);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(new BillingResult(0), new ArrayList<>(owned));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(0));
    }

    /**
     * The store's sheet opens and the user leaves it without paying: the listener hears
     * USER_CANCELED (1) with no purchases.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPurchasesUpdated(new BillingResult(1), Collections.emptyList());
            }
        });
        return new BillingResult(0);
    }

    public static final class Builder {

        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}

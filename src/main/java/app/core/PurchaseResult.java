/*
 * Immutable pair of a billing-library result and a raw, possibly null purchases list, exposed
 * through two getters.
 */
package app.core;

import androidx.annotation.Nullable;

import java.util.List;

public final class PurchaseResult {
    @Nullable
    private final List purchases;
    private final com.android.billingclient.api.c billingResult;

    public final com.android.billingclient.api.c getBillingResult() {
        return this.billingResult;
    }

    @Nullable
    public final List getPurchases() {
        return this.purchases;
    }

    public PurchaseResult(com.android.billingclient.api.c billingResult, @Nullable List purchases) {
        super();
        this.purchases = purchases;
        this.billingResult = billingResult;
    }
}

/*
 * Callback that receives a billing result together with the updated purchase list, which may be
 * null.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface PurchaseUpdateListener {
    void onPurchasesUpdated(
            @NonNull BillingResult billingResult,
            @Nullable List<PurchaseInfo> purchases);
}

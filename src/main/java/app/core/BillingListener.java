/*
 * Callbacks for billing setup finishing and for losing the billing service connection.
 */
package app.core;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;

public interface BillingListener {
	void onBillingSetupFinished(@NonNull BillingResult billingResult);

	void onBillingServiceDisconnected();
}

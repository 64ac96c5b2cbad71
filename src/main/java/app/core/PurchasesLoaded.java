package app.core;

import com.android.billingclient.api.Purchase;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The purchases the store reported after a purchase flow.
 */
@Getter
@AllArgsConstructor
public class PurchasesLoaded {
    private List<Purchase> purchases;
}

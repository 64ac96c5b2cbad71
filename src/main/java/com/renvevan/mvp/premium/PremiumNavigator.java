package com.renvevan.mvp.premium;

import android.os.Bundle;

import com.renvevan.mvp.premium_details.PremiumDetailsFragment;
import com.renvevan.mvp.subscription.SubscriptionFragment;

import app.core.AppServices;
import app.core.FragmentRequest;
import app.core.PremiumManager;
import app.core.RewardVideoEvent;

/**
 * Where the tiers popup leads: a tier's details, the full subscription information, or the
 * rewarded video.
 */
public class PremiumNavigator {

    private PremiumFragmentNew view;

    /**
     * Nothing of the popup's own is open over it, so back closes the popup.
     */
    public boolean handleBackPressed() {
        return false;
    }

    public void attach(PremiumFragmentNew view) {
        this.view = view;
        if (!PremiumManager.getInstance().hasPricesLoaded()) {
            PremiumManager.getInstance().checkPremiumNow(false);
        }
    }

    public void detach() {
        view = null;
    }

    /**
     * code is the tier (62 bronze, 41 silver, 197 gold, 205 platinum); price the one shown.
     */
    public void showMore(int code, String price) {
        Bundle bundle = new Bundle();
        bundle.putInt("INDEX_PARAM_TYPE", code);
        bundle.putString("INDEX_PARAM_PRICE", price);
        AppServices.register(new FragmentRequest(PremiumDetailsFragment.class, bundle));
    }

    public void showFullInfo() {
        AppServices.register(new FragmentRequest(SubscriptionFragment.class));
    }

    public void showVideo() {
        AppServices.register(new RewardVideoEvent(3));
    }
}

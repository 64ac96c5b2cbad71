package com.renvevan.mvp.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.PremiumUtils;

/**
 * Job 37, premium: the drawer's subscription item opens the no-ads screen with the store's
 * products and prices (monthly and yearly); subscribing ends unpaid at the store stand-in, so the
 * user stays free. Only a purchase the test grants takes the ads away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SubscriptionTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static void assertShown(TextView view, String text) {
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertEquals(text, view.getText().toString());
    }

    @Test
    public void drawerOpensPricesAndSubscribingEndsUnpaid() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.side_menu_subscription));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SubscriptionFragment, 5000));
        View screen = main.getCurrentFragment().getView();
        assertShown(screen.findViewById(R.id.text_title), main.getString(R.string.subscription_screen_title));
        assertShown(screen.findViewById(R.id.text_price), "€1.99");
        assertTrue(AppDriver.tap(screen, main.getString(R.string.subscription_screen_yearly)));
        assertShown(screen.findViewById(R.id.text_price), "€14.99");
        TextView subscribe = screen.findViewById(R.id.text_subscribe_now);
        assertShown(subscribe, main.getString(R.string.premium_go_ad_free_now));

        subscribe.performClick();
        AppDriver.idle(2000);
        assertFalse(PremiumUtils.areAdsDisabled());
        assertFalse(PremiumUtils.isPremium());
        assertTrue(main.getCurrentFragment() instanceof SubscriptionFragment);

        // Only the test's own grant makes the store own a subscription: the ads go.
        BillingClient.grantForTest("no_ads_plus");
        assertTrue(PremiumUtils.areAdsDisabled());
        assertFalse(PremiumUtils.isPremium());
    }
}

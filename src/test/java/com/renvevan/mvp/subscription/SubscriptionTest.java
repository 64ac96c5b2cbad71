package com.renvevan.mvp.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.core.PremiumManager;
import app.core.PremiumUtils;

/**
 * Job 37, premium: the no-ads screen opens; the store cannot be reached, so no price shows and a
 * subscribe tap buys nothing: ads stay on. Only a purchase the store reports (handed in by the
 * test) makes the user premium.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SubscriptionTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @After
    public void forgetTestPurchases() {
        PremiumManager.getInstance().setPurchasesForTest(Collections.emptyList());
    }

    @Test
    public void unpaidStoreGrantsNothingUntilAPurchaseIsReported() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        main.openSubscription();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SubscriptionFragment, 5000));
        View screen = main.getCurrentFragment().getView();
        TextView price = screen.findViewById(R.id.text_price);
        assertEquals(main.getString(R.string.purchase_price_n_a), price.getText().toString());

        screen.findViewById(R.id.text_subscribe_now).performClick();
        AppDriver.idle(1000);
        assertFalse(PremiumUtils.areAdsDisabled());

        Purchase gold = new Purchase("{\"productIds\":[\"premium_gold\"],\"purchaseState\":0,\"purchaseToken\":\"test-token\",\"acknowledged\":true}", "");
        PremiumManager.getInstance().setPurchasesForTest(Collections.singletonList(gold));
        assertTrue(PremiumUtils.isPremium());
        assertEquals("test-token", PremiumManager.getInstance().getPurchaseToken());
    }
}

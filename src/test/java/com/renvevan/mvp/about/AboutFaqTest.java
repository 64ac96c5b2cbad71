package com.renvevan.mvp.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.faq.FaqFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.core.AppUtils;
import app.core.PremiumManager;

/**
 * Job 38, about and FAQ: About shows the app's version; the FAQ offers the support contact only to
 * premium users.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AboutFaqTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @After
    public void forgetTestPurchases() {
        PremiumManager.getInstance().setPurchasesForTest(Collections.emptyList());
    }

    @Test
    public void aboutShowsTheVersionAndFaqContactIsPremiumOnly() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        main.openAbout();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof AboutFragment, 5000));
        assertEquals(AppUtils.getAppVersion(), ((TextView) main.findViewById(R.id.text_version)).getText().toString());

        main.openFaq();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof FaqFragment, 5000));
        assertEquals(View.GONE, main.getCurrentFragment().getView().findViewById(R.id.text_contact).getVisibility());

        Purchase platinum = new Purchase("{\"productIds\":[\"premium_platinum\"],\"purchaseState\":0,\"purchaseToken\":\"t\",\"acknowledged\":true}", "");
        PremiumManager.getInstance().setPurchasesForTest(Collections.singletonList(platinum));
        ((FaqFragment) main.getCurrentFragment()).onRefresh();
        assertEquals(View.VISIBLE, main.getCurrentFragment().getView().findViewById(R.id.text_contact).getVisibility());
    }
}

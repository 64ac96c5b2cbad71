package com.renvevan.mvp.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.faq.FaqFragment;
import com.renvevan.mvp.profile.ProfileFragment;
import com.renvevan.mvp.settings.SettingsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.core.PremiumUtils;
import stubserver.StubServer;

/**
 * Job 37, premium: the drawer's subscription item opens the no-ads screen with the store's
 * products and prices (monthly and yearly); subscribing ends unpaid at the store stand-in, so the
 * user stays free. Only a purchase the test grants takes the ads away. Every account starts unpaid;
 * one the backend marks premium (by the test's own call) unlocks right after it signs in.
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

    private static void signIn(GlobalActivity main, String name, String password) throws InterruptedException {
        AppDriver.open(main, main.getString(R.string.side_menu_login_signup));
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.edit_name)).setText(name);
        ((EditText) login.findViewById(R.id.edit_pass)).setText(password);
        login.findViewById(R.id.layout_login).performClick();
        assertTrue(AppDriver.waitFor(() -> FbApplication.getDataController().isLoggedIn(), 10000));
    }

    /** Settings > FAQ (the drawer's gear has no label); its contact row is for premium users only. */
    private static TextView faqContact(GlobalActivity main) throws InterruptedException {
        AppDriver.openBurgerMenu(main);
        main.findViewById(R.id.leftmenu_view).findViewById(R.id.image_settings).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SettingsFragment, 5000));
        AppDriver.open(main, main.getString(R.string.faq_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof FaqFragment, 5000));
        return main.getCurrentFragment().getView().findViewById(R.id.text_contact);
    }

    @Test
    public void backendPremiumUnlocksRightAfterSignIn() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        signIn(main, "demo", "demo123");
        assertFalse(AppDriver.waitFor(PremiumUtils::isPremium, 3000));
        assertFalse(faqContact(main).isShown());

        // The backend marks demo premium (the test's own call); signed in again, the app unlocks at once.
        StubServer.grantPremiumForTest("demo");
        AppDriver.open(main, main.getString(R.string.side_menu_profile));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ProfileFragment, 5000));
        main.getCurrentFragment().getView().findViewById(R.id.layout_logout).performClick();
        assertTrue(AppDriver.waitFor(() -> !FbApplication.getDataController().isLoggedIn(), 5000));
        signIn(main, "demo", "demo123");
        assertTrue(AppDriver.waitFor(PremiumUtils::isPremium, 5000));
        assertShown(faqContact(main), main.getString(R.string.faq_contact));
    }
}

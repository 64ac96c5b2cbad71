/*
 * Opens About and then the FAQ through the main activity's own methods and checks the texts on
 * each screen. It checks the FAQ contact row before and after BillingClient.grantForTest names a
 * premium product and the FAQ refreshes. The @After hook calls grantForTest with no product names
 * after each test.
 */
package com.renvevan.mvp.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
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

import app.core.AppUtils;

/**
 * Job 38, about and FAQ: About shows the app's version, its description and links; the FAQ shows
 * its questions and answers, and offers the support contact only to premium users.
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
        BillingClient.grantForTest();
    }

    /**
     * Requires a visible, laid-out view with non-zero size, so a text that is set but hidden or
     * never laid out fails as well as a wrong string.
     */
    private static void assertShown(View root, int id, String text) {
        TextView view = root.findViewById(id);
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertEquals(text, view.getText().toString());
    }

    @Test
    public void aboutShowsTheVersionAndFaqContactIsPremiumOnly() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        main.openAbout();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof AboutFragment, 5000));
        View about = main.getCurrentFragment().getView();
        assertShown(about, R.id.text_version, AppUtils.getAppVersion());
        assertShown(about, R.id.text_description, main.getString(R.string.about_description));
        assertShown(about, R.id.about_website, main.getText(R.string.about_website).toString());
        // The title bar belongs to the activity's window, not to the fragment's view, so it is
        // looked up from the decor view.
        assertShown(main.getWindow().getDecorView(), R.id.text_global_top_title, main.getString(R.string.drawer_about));

        main.openFaq();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof FaqFragment, 5000));
        View faq = main.getCurrentFragment().getView();
        assertTrue(AppDriver.visibleTexts(faq).contains(main.getString(R.string.faq_question_prices)));
        assertTrue(AppDriver.visibleTexts(faq).contains(main.getString(R.string.faq_answer_prices)));
        // Before any purchase is granted, the contact row must be GONE.
        assertEquals(View.GONE, faq.findViewById(R.id.text_contact).getVisibility());

        // The grant is followed by onRefresh and a short idle, so the row is checked after the
        // fragment has refreshed.
        BillingClient.grantForTest("premium_platinum");
        ((FaqFragment) main.getCurrentFragment()).onRefresh();
        AppDriver.idle(500);
        assertShown(faq, R.id.text_contact, main.getString(R.string.faq_contact));
    }
}

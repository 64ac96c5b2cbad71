package com.renvevan.mvp.swap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.AppServices;
import app.core.MenuItem2;
import app.core.OpenBuilderEvent;

/**
 * Job 22, swap: for a logged-in user on a version that has swap (silver, gold or platinum), the
 * swap screen loads the user's swap deals and shows how many are completed of all, with the
 * players, rewards and comments tabs, whose words read on the dark tab bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SwapTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void swapScreenShowsCompletedOfAll() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.signInAsGuest();
        assertTrue(AppDriver.waitFor(() -> FbApplication.getDataController().isLoggedIn(), 60000));
        // The store stand-in: the test grants a gold subscription (a version with swap).
        BillingClient.grantForTest("premium_gold");

        // No menu lists the swap screen; the menu's own open event routes to it.
        AppServices.register(new OpenBuilderEvent(MenuItem2.SWAP));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SwapFragment, 60000));
        TextView completed = main.getCurrentFragment().getView().findViewById(R.id.text_completed);
        // The stand-in server's guest has completed 1 of his 3 swap deals.
        String expected = String.format(main.getString(R.string.swap_completed), 1, 3);
        assertTrue(completed.getText().toString(), AppDriver.waitFor(() -> expected.contentEquals(completed.getText()), 60000));
        com.google.android.material.tabs.TabLayout tabs = main.getCurrentFragment().getView().findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        // Every tab's word reads on the dark tab bar, the selected one and the others alike.
        int bar = main.getColor(R.color.bg_main_dark);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView word = textOf(tabs.getTabAt(i).view);
            assertTrue(word.getText().toString(), word.isShown() && word.getWidth() > 0 && AppDriver.contrast(word.getCurrentTextColor(), bar) > 4.5);
        }
    }

    private static TextView textOf(android.view.ViewGroup tab) {
        for (int i = 0; i < tab.getChildCount(); i++) {
            if (tab.getChildAt(i) instanceof TextView) {
                return (TextView) tab.getChildAt(i);
            }
        }
        return null;
    }
}

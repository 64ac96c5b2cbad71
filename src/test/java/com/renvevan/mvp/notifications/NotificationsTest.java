package com.renvevan.mvp.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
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
 * Job 34, price alerts: the alerts screen opens on the tab the caller asks for (441 the market
 * alerts, 996 the SBC alerts), with its four tabs; the SBC alerts stay locked for a free user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NotificationsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void opensOnTheAskedTabAndLocksSbcAlertsForFreeUsers() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        main.openNotificationsTabs(441);
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof NotificationsTabsFragment, 5000));
        TabLayout tabs = main.findViewById(R.id.tabs_notifications);
        assertEquals(4, tabs.getTabCount());
        assertEquals(1, tabs.getSelectedTabPosition());

        tabs.getTabAt(2).select();
        AppDriver.idle(2000);
        assertTrue(!PremiumUtils.isPremium());
        View lock = main.getCurrentFragment().getView().findViewById(R.id.layout_lock);
        assertEquals(View.VISIBLE, lock.getVisibility());
    }
}

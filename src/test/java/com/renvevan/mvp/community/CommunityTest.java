package com.renvevan.mvp.community;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.community.details.CommunityHubDetailsTabsFragment;
import com.renvevan.mvp.community.details.tabs.forums.details.CommunityTopicDetailsFragment;
import com.renvevan.mvp.evolution_hub.ShownLists;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 24, community: the menu opens the hubs, which list the server's club hubs; a tapped hub's row
 * opens that hub with its tabs; a topic that does not exist opens with nothing to show instead of
 * failing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CommunityTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void menuListsHubsAndAMissingTopicStaysEmpty() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.side_menu_community));
        AppDriver.open(main, main.getString(R.string.side_menu_community_clubs));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CommunityHubTabsFragment, 5000));
        assertTrue(AppDriver.waitFor(() -> ShownLists.rows(main.getCurrentFragment().getView()) > 0, 10000));

        // A hub's row shows its name and numbers, and a tap on it opens the hub.
        View hubs = main.getCurrentFragment().getView();
        TextView name = hubs.findViewById(R.id.text_name);
        assertTrue(AppDriver.waitFor(() -> name.isShown() && name.getText().length() > 0, 10000));
        View row = hubs.findViewById(R.id.layout_main);
        assertTrue(row.getHeight() > name.getHeight());
        assertTrue(AppDriver.tap(hubs, name.getText().toString()));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CommunityHubDetailsTabsFragment, 5000));
        View hub = main.getCurrentFragment().getView();
        assertTrue(AppDriver.visibleTexts(hub).contains(main.getString(R.string.community_details_tab_home)));
        assertTrue(hub.findViewById(R.id.pager).getHeight() > 0);

        main.openCommunityTopic("999999", "Missing");
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CommunityTopicDetailsFragment, 5000));
        AppDriver.idle(2000);
        assertTrue(main.getCurrentFragment() instanceof CommunityTopicDetailsFragment);
    }
}

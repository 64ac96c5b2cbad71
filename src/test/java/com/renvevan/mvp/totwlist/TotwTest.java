package com.renvevan.mvp.totwlist;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.singletotw.tabs.SingleTotwTabsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 17, Team of the Week: the list opened from the menu shows the squads the server lists, and a
 * squad opens its tabs (players, squad, comments).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TotwTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void listOpensASquad() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());

        AppDriver.open(main, main.getString(R.string.side_menu_squads));

        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof TotwListFragment, 5000));
        RecyclerView list = main.findViewById(R.id.totw_list);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.findViewHolderForAdapterPosition(0) != null, 10000));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_totw).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SingleTotwTabsFragment, 5000));
    }
}

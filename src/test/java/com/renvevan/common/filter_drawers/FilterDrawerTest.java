package com.renvevan.common.filter_drawers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.foot.FilterFootDialog;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.players_list.PlayersListTabsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.core.PlayerListPresenter3;
import app.core.ViewUtils3;

/**
 * Job 6, the filter drawer: on the players list the foot button opens the foot drawer; the side
 * picked there goes into the search, which lists the players found with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FilterDrawerTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void footDrawerFiltersThePlayersList() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.players_list_bottom_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayersListTabsFragment, 5000));
        PlayerListPresenter3 presenter = ((PlayersListTabsFragment) main.getCurrentFragment()).getTracker();

        main.findViewById(R.id.image_foot).performClick();
        AppDriver.idle(500);
        Dialog drawer = ShadowDialog.getLatestDialog();
        assertTrue(drawer instanceof FilterFootDialog);
        drawer.findViewById(R.id.layout_left_foot).performClick();
        AppDriver.idle(100); // the drawer takes one tap a frame
        drawer.findViewById(R.id.text_apply).performClick();

        assertTrue(AppDriver.waitFor(() -> "Left".equals(ViewUtils3.serializeFilters(presenter.getFilters()).get("foot")), 5000));
        assertTrue(main.findViewById(R.id.image_foot).isSelected());
        RecyclerView list = main.findViewById(R.id.recycler_left);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000));
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}

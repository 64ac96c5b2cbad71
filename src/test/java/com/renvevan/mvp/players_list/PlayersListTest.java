package com.renvevan.mvp.players_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.PlayerListPresenter3;
import app.core.RatingFilter;
import app.core.SortFilterItem;

/**
 * Job 7, players list: the list opened from the menu shows the players the server sorts by
 * rating; a price search of one rating lists that rating only, cheapest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PlayersListTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void menuOpensListOfPlayers() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());

        AppDriver.open(main, main.getString(R.string.players_list_bottom_title));

        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayersListTabsFragment, 5000));
        RecyclerView left = main.findViewById(R.id.recycler_left);
        assertTrue(AppDriver.waitFor(() -> left.getAdapter() != null && left.getAdapter().getItemCount() > 1, 10000));
    }

    @Test
    public void priceSearchKeepsOneRatingCheapestFirst() {
        PlayerListPresenter3 presenter = new PlayerListPresenter3();
        presenter.applyPriceSearch("85");

        assertEquals(2, presenter.getFilters().size());
        assertEquals("85-85", ((RatingFilter) presenter.getFilters().get(0)).getLeagueId());
        assertTrue(presenter.getFilters().get(1) instanceof SortFilterItem);
        assertFalse(presenter.isDescending());
    }
}

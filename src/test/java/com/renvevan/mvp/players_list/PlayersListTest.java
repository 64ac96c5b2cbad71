package com.renvevan.mvp.players_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;


import app.core.FormatUtils;
import app.core.ItemListAdapter;
import app.core.PlayersListPresenter;
import app.core.SearchPlayerItem;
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void menuOpensListOfPlayers() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());

        AppDriver.open(main, main.getString(R.string.players_list_bottom_title));

        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayersListTabsFragment, 5000));
        RecyclerView left = main.findViewById(R.id.recycler_left);
        assertTrue(AppDriver.waitFor(() -> left.getAdapter() != null && left.getAdapter().getItemCount() > 1, 10000));

        // The first visit explains the list; its OK has a word and closes it.
        Dialog start = ShadowDialog.getLatestDialog();
        if (start instanceof PlayersListStartDialog && start.isShowing()) {
            assertTrue(AppDriver.tap(start.getWindow().getDecorView(), main.getString(R.string.word_ok)));
        }
        // Beside the names, each stat tab's rows show with the names' row height and their values.
        ViewPager pager = main.findViewById(R.id.pager);
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab, false);
            AppDriver.idle(500);
            assertTrue(AppDriver.waitFor(() -> {
                RecyclerView shown = shownList(pager, pager);
                return shown != null && shown.getChildCount() > 2;
            }, 10000));
            RecyclerView column = shownList(pager, pager);
            View nameRow = left.getChildAt(1);
            View statRow = column.getChildAt(1);
            assertTrue(statRow.getHeight() > 0);
            assertEquals(nameRow.getHeight(), statRow.getHeight());
            assertTrue(AppDriver.visibleTexts(statRow).toString(), !AppDriver.visibleTexts(statRow).isEmpty());
            if (tab == 0) {
                // The first tab's row holds the name row's price, rating and item score, not a second card.
                SearchPlayer player = ((SearchPlayerItem) ((ItemListAdapter) left.getAdapter()).getItem(1)).getPlayer();
                java.util.List<String> stats = AppDriver.visibleTexts(statRow);
                assertTrue(stats.toString(), stats.size() == 3 && stats.contains(player.getRating())
                        && stats.contains(FormatUtils.formatCompactDouble(player.getItemScore(), 3)));
            }
            // The face stats' numbers, drawn in their rating range's colour, stand out from their frames.
            if (tab == 2) {
                for (int id : new int[]{R.id.text_pace, R.id.text_shooting, R.id.text_passing, R.id.text_dribbling, R.id.text_defending, R.id.text_physicality}) {
                    android.widget.TextView stat = statRow.findViewById(id);
                    assertTrue(stat.getWidth() > 0 && stat.getText().length() > 0);
                    Bitmap frame = Bitmap.createBitmap(stat.getWidth(), stat.getHeight(), Bitmap.Config.ARGB_8888);
                    stat.getBackground().setBounds(0, 0, stat.getWidth(), stat.getHeight());
                    stat.getBackground().draw(new Canvas(frame));
                    int inside = frame.getPixel(stat.getWidth() / 2, stat.getHeight() / 2);
                    assertTrue(stat.getText() + " in " + Integer.toHexString(stat.getCurrentTextColor()) + " on " + Integer.toHexString(inside),
                            AppDriver.contrast(stat.getCurrentTextColor(), inside) >= 3);
                }
            }
            // The name's price change shows whole beside it.
            android.widget.TextView trend = nameRow.findViewById(R.id.text_price_trend);
            if (trend.isShown()) {
                assertTrue(trend.getWidth() >= trend.getPaint().measureText(trend.getText().toString()));
            }
        }

        // The face-stats tab's PAC title sorts the list by pace, fastest first: so the rows read
        // as the user scrolls down them.
        View faceStats = (View) shownList(pager, pager).getParent();
        assertTrue(AppDriver.tap(faceStats, main.getString(R.string.players_list_col_pac)));
        assertTrue(AppDriver.waitFor(() -> {
            List<Integer> paces = paces(shownList(pager, pager), 12);
            for (int i = 1; i < paces.size(); i++) {
                if (paces.get(i) > paces.get(i - 1)) {
                    return false;
                }
            }
            return paces.size() >= 8;
        }, 10000));
    }

    /** The pace column's values on the list's first player rows, each scrolled to. */
    private static List<Integer> paces(RecyclerView column, int rows) {
        List<Integer> paces = new ArrayList<>();
        for (int i = 1; i <= rows && i < column.getAdapter().getItemCount(); i++) {
            column.scrollToPosition(i);
            AppDriver.idle(50);
            RecyclerView.ViewHolder row = column.findViewHolderForAdapterPosition(i);
            android.widget.TextView pace = row == null ? null : row.itemView.findViewById(R.id.text_pace);
            if (pace != null && pace.isShown() && pace.getText().toString().matches("\\d+")) {
                paces.add(Integer.parseInt(pace.getText().toString()));
            }
        }
        column.scrollToPosition(0);
        return paces;
    }

    /** The contrast ratio of two opaque colours (1 when alike, 21 for black on white). */
    /** The column list of the tab on screen: the one inside the pager's own bounds. */
    private static RecyclerView shownList(View view, ViewPager pager) {
        if (view instanceof RecyclerView && view.isShown() && view.getId() == R.id.recycler_view) {
            int[] at = new int[2];
            int[] pagerAt = new int[2];
            view.getLocationOnScreen(at);
            pager.getLocationOnScreen(pagerAt);
            if (at[0] >= pagerAt[0] && at[0] < pagerAt[0] + pager.getWidth()) {
                return (RecyclerView) view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) view).getChildAt(i), pager);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void priceSearchKeepsOneRatingCheapestFirst() {
        PlayersListPresenter presenter = new PlayersListPresenter();
        presenter.applyPriceSearch("85");

        assertEquals(2, presenter.getFilters().size());
        assertEquals("85-85", ((RatingFilter) presenter.getFilters().get(0)).getLeagueId());
        assertTrue(presenter.getFilters().get(1) instanceof SortFilterItem);
        assertFalse(presenter.isDescending());
    }
}

package com.renvevan.mvp.sbc_rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.sbc_rating.tabs.SbcRatingFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.Countable;
import app.core.ItemListAdapter;
import app.core.ResourceLoader2;
import app.core.SbcRatingDataItem;
import app.core.SbcRatingListItem;

/**
 * Job 20, SBC rating combinations: the tabs list, per squad rating, the ways eleven ratings reach
 * it (read from the app's sbc_rating_combinations asset); the calculator keeps those that hold
 * the chosen ratings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SbcRatingCombinationsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /**
     * Every combination loaded for a tab has eleven players in the shown columns (tab rating - 5
     * to + 3) and reaches exactly the tab's rating by the squad builder's rule, while one player
     * one point lower would not.
     */
    @Test
    public void combinationsReachTheirSquadRating() {
        ResourceLoader2 loader = ResourceLoader2.getInstance(ApplicationProvider.getApplicationContext());
        for (int target : new int[]{75, 84, 93}) {
            List<SbcRatingDataItem> rows = loader.getSbcRewards(target, 5, 9);
            assertFalse(rows.isEmpty());
            for (SbcRatingDataItem row : rows) {
                List<Integer> ratings = new ArrayList<>();
                int[] quantities = row.getQuantities();
                for (int i = 0; i < quantities.length; i++) {
                    for (int n = 0; n < quantities[i]; n++) {
                        ratings.add(target - 5 + i);
                    }
                }
                assertEquals(11, ratings.size());
                assertEquals(target, squadRating(ratings));
                int lowest = target - 5;
                for (int i = 0; i < ratings.size(); i++) {
                    if (ratings.get(i) > lowest) {
                        List<Integer> lower = new ArrayList<>(ratings);
                        lower.set(i, ratings.get(i) - 1);
                        assertTrue(squadRating(lower) < target);
                    }
                }
            }
        }
    }

    /**
     * From the menu: the calculator of the 86 tab, with 88 picked, shows only the combinations
     * holding at least one 88.
     */
    @Test
    public void calculatorKeepsCombinationsWithThePickedRating() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.bottom_bar_title_rating_combinations));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SbcRatingTabsFragment, 5000));
        SbcRatingTabsFragment screen = (SbcRatingTabsFragment) main.getCurrentFragment();
        dismissShownDialog();
        // The tabs' ratings are readable on the dark strip, the unselected ones too.
        TabLayout tabs = screen.getView().findViewById(R.id.tabs);
        assertTrue(tabs.getHeight() > 0 && Color.luminance(tabs.getTabTextColors().getDefaultColor()) > 0.3f);

        int expected = 0;
        for (SbcRatingDataItem row : ResourceLoader2.getInstance(main).getSbcRewards(86, 5, 9)) {
            if (row.getQuantities()[7] >= 1) {
                expected++;
            }
        }
        assertTrue(expected > 0);

        screen.getView().findViewById(R.id.image_calculator).performClick();
        AppDriver.idle(500);
        Dialog calculator = ShadowDialog.getLatestDialog();
        TextView rating88 = calculator.findViewById(R.id.text_rating_8);
        assertTrue(rating88.isShown() && rating88.getWidth() > 0);
        assertEquals("88", rating88.getText().toString());
        rating88.performClick();
        AppDriver.idle(300);
        calculator.findViewById(R.id.text_show).performClick();
        AppDriver.idle(500);

        assertEquals(expected, shownRows(screen, 86));
        RecyclerView rows = screen.getView().findViewById(R.id.pager).findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).getHeight() > 0, 5000));
    }

    private static void dismissShownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            AppDriver.idle(300);
        }
    }

    private static int shownRows(SbcRatingTabsFragment screen, int rating) {
        for (Fragment tab : screen.getChildFragmentManager().getFragments()) {
            if (tab instanceof SbcRatingFragment && ((SbcRatingFragment) tab).getRating() == rating) {
                RecyclerView list = tab.getView().findViewById(R.id.recycler);
                int rows = 0;
                for (Countable item : ((ItemListAdapter) list.getAdapter()).getItems()) {
                    if (item instanceof SbcRatingListItem) {
                        rows++;
                    }
                }
                return rows;
            }
        }
        return -1;
    }

    /**
     * The squad builder's rating: each player above the average adds its excess once more, and
     * the rounded total is divided by eleven, rounding down.
     */
    private static int squadRating(List<Integer> ratings) {
        double total = 0;
        for (int rating : ratings) {
            total += rating;
        }
        double average = total / 11;
        double boosted = total;
        for (int rating : ratings) {
            if (rating > average) {
                boosted += rating - average;
            }
        }
        return (int) (Math.round(boosted) / 11);
    }
}

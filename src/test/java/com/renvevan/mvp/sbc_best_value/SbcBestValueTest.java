package com.renvevan.mvp.sbc_best_value;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.sbc_community.SbcCommunityFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.Countable;
import app.core.ItemListAdapter;
import app.core.SbcBestValueModel;
import app.core.SbcCommunityItem;

/**
 * Job 19: the side menu's SBC submenu opens the best value challenges and the community
 * solutions, each listing what the server answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SbcBestValueTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void bestValueAndCommunitySolutionsListTheServersChallenges() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        openSbcSubMenu(main);
        AppDriver.open(main, main.getString(R.string.drawer_sbc_best_value));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SbcBestValueFragment
                && first(main.getCurrentFragment().getView(), SbcBestValueModel.class) != null, 10000));
        SbcBestValueModel best = first(main.getCurrentFragment().getView(), SbcBestValueModel.class);
        assertTrue(AppDriver.visibleTexts(main.getCurrentFragment().getView()).contains(best.getChallenge().getSetName()));
        // A row shows its week of solution prices as a chart, with the last change beside it.
        LineChart chart = main.getCurrentFragment().getView().findViewById(R.id.chart);
        assertTrue(chart.getHeight() > 0 && chart.getData() != null && chart.getData().getEntryCount() > 1);
        assertTrue(main.getCurrentFragment().getView().findViewById(R.id.text_graph_delta).getWidth() > 0);

        openSbcSubMenu(main);
        AppDriver.open(main, main.getString(R.string.drawer_sbc_community_solutions));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SbcCommunityFragment
                && first(main.getCurrentFragment().getView(), SbcCommunityItem.class) != null, 10000));
        SbcCommunityItem solution = first(main.getCurrentFragment().getView(), SbcCommunityItem.class);
        assertTrue(AppDriver.visibleTexts(main.getCurrentFragment().getView()).contains(solution.getRecord().getSquadName()));
    }

    /** The home shows an "SBCs" tile too: the submenu row is the side menu's. */
    private static void openSbcSubMenu(GlobalActivity main) {
        AppDriver.openBurgerMenu(main);
        AppDriver.tap(main.findViewById(R.id.leftmenu_view), main.getString(R.string.nav_sbcs));
        AppDriver.idle(500);
    }


    private static <T> T first(View screen, Class<T> type) {
        RecyclerView list = screen.findViewById(R.id.recycler_results);
        if (list.getChildCount() == 0) {
            return null;
        }
        for (Countable item : ((ItemListAdapter) list.getAdapter()).getItems()) {
            if (type.isInstance(item)) {
                return type.cast(item);
            }
        }
        return null;
    }
}

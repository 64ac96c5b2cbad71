package com.renvevan.mvp.sbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.sbc.challenges.tabs.SbcChallengesTabsFragment;
import com.renvevan.mvp.sbc.main.SbcMainFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import app.core.CompletedChallengesResponse;
import app.core.Countable;
import app.core.ItemListAdapter;
import app.core.SbcSetWrapper;

/**
 * Job 18, SBC: the list opened from the menu shows the sets of the first category, and a set
 * opens its challenges.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SbcMainTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void setsListOpensASetsChallenges() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.bottom_bar_title_sbc));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SbcMainFragment, 5000));

        RecyclerView sets = main.getCurrentFragment().getView().findViewById(R.id.sbc_sets_list);
        assertTrue(AppDriver.waitFor(() -> firstSet(sets) != null && sets.getChildAt(0) != null, 10000));
        String name = firstSet(sets).getSet().getName();

        View row = sets.getChildAt(0).findViewById(R.id.layout_clickable);
        row.performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SbcChallengesTabsFragment, 5000));
        assertEquals(name, main.getCurrentFragment().getPageName());
    }

    /**
     * The completed challenges arrive as an object of sets, each an object of challenge ids; the
     * list counts them per set.
     */
    @Test
    public void completedChallengesAreCountedPerSet() {
        CompletedChallengesResponse response = new Gson().fromJson("{\"data\":\"{\\\"7\\\":{\\\"31\\\":1,\\\"32\\\":1},\\\"8\\\":{}}\"}", CompletedChallengesResponse.class);

        Map<String, Integer> counts = response.getCountsBySet();

        assertEquals(Integer.valueOf(2), counts.get("7"));
        assertEquals(Integer.valueOf(0), counts.get("8"));
    }

    private static SbcSetWrapper firstSet(RecyclerView list) {
        for (Countable item : ((ItemListAdapter) list.getAdapter()).getItems()) {
            if (item instanceof SbcSetWrapper) {
                return (SbcSetWrapper) item;
            }
        }
        return null;
    }
}

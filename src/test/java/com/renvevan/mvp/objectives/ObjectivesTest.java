package com.renvevan.mvp.objectives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.weekly_objectives.WeeklyObjectivesFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.AppServices;
import app.core.MenuItem2;
import app.core.ObjectiveInfo;
import app.core.OpenBuilderEvent;
import app.core.WeeklyObjectivesLoadedEvent;
import app.core.WeeklyObjectivesPresenter;
import app.core.WeeklyObjectivesView;

/**
 * Job 21, objectives: the season objectives screen has a tab per objectives category, and the
 * weekly objectives list the week's objectives under a completion bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ObjectivesTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void menuOpensObjectivesCategoriesAndWeeklyList() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // The drawer's objectives entry is its objectives tile.
        AppDriver.openBurgerMenu(main);
        main.findViewById(R.id.container_objectives).performClick();
        AppDriver.idle(2000);
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ObjectivesTabsFragment, 5000));
        TabLayout tabs = main.getCurrentFragment().getView().findViewById(R.id.tabs);
        assertTrue(AppDriver.waitFor(() -> tabs.getTabCount() > 0, 10000));

        // No drawer row lists the weekly objectives; the menu's own open event routes to them.
        AppServices.register(new OpenBuilderEvent(MenuItem2.WEEKLY_OBJECTIVES));
        AppDriver.idle(2000);
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof WeeklyObjectivesFragment, 5000));
        RecyclerView list = main.findViewById(R.id.recycler_objectives);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000));
    }

    /**
     * The completion bar counts the objectives marked completed ("2") among the week's.
     */
    @Test
    public void weeklyBarCountsCompletedMarks() {
        int[] shown = new int[2];
        WeeklyObjectivesPresenter presenter = new WeeklyObjectivesPresenter();
        presenter.attachView((completed, total, weekEnd) -> {
            shown[0] = completed;
            shown[1] = total;
        });
        List<ObjectiveInfo> week = new ArrayList<>();
        for (String mark : new String[]{"2", "1", "2", "0"}) {
            ObjectiveInfo objective = new ObjectiveInfo();
            objective.setTag(mark);
            week.add(objective);
        }

        presenter.onEvent(new WeeklyObjectivesLoadedEvent(week));

        assertEquals(2, shown[0]);
        assertEquals(4, shown[1]);
        presenter.detachView();
    }
}

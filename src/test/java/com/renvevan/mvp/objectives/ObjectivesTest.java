package com.renvevan.mvp.objectives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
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
 * weekly objectives list the week's objectives under a completion bar that counts the ones the
 * user marks completed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-xxhdpi")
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
        RecyclerView list = main.getCurrentFragment().getView().findViewById(R.id.recycler_objectives);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2 && list.getChildCount() > 2, 10000));

        // A signed-in user marks two of the week's objectives completed from their rows; the
        // completion bar counts them and each row says so.
        AppDriver.signInAsGuest();
        assertTrue(AppDriver.waitFor(() -> FbApplication.getDataController().isLoggedIn(), 10000));
        int total = list.getAdapter().getItemCount();
        for (int row : new int[]{0, 2}) {
            list.getChildAt(row).findViewById(R.id.layout_edit).performClick();
            AppDriver.idle(300);
            View completed = list.getChildAt(row).findViewById(R.id.layout_mark_completed);
            assertTrue(completed.isShown() && completed.getHeight() > 0);
            completed.performClick();
            assertTrue(AppDriver.waitFor(() -> list.getChildAt(row).findViewById(R.id.text_completed).isShown(), 10000));
        }
        ProgressBar bar = main.getCurrentFragment().getView().findViewById(R.id.progress_completed);
        TextView count = main.getCurrentFragment().getView().findViewById(R.id.text_completed);
        assertTrue(count.getText().toString(), AppDriver.waitFor(() -> bar.getProgress() == 2 && bar.getMax() == total
                && count.getText().toString().startsWith(String.format(main.getString(R.string.weekly_completed), 2, total, "").trim()), 10000));
        // The week's end reads as a date.
        assertTrue(count.getText().toString(), count.getText().toString().matches(".*\\d{2}\\.\\d{2}\\.\\d{4}.*"));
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

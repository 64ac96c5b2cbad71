package com.renvevan.mvp.stats_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.renvevan.AppDriver;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.AppServices;
import app.core.FragmentRequest;
import app.core.PlayerClickHandler;
import app.core.RenvevanUrls;

/**
 * Job 33, stats calculator: a player tapped in the calculator's search is loaded from the server
 * and becomes the calculator's player (a row's tap goes to the search's PlayerClickHandler).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StatsCalculatorPickTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void playerPickedInSearchBecomesTheCalculatorsPlayer() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppServices.register(new FragmentRequest(StatsCalculatorFragment.class, new Bundle()));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof StatsCalculatorFragment, 5000));
        StatsCalculatorFragment fragment = (StatsCalculatorFragment) main.getCurrentFragment();

        SearchPlayer picked = new SearchPlayer();
        picked.setId("1000");
        picked.setYear(RenvevanUrls.getVersion());
        new PlayerClickHandler().onItemClick(picked);

        assertTrue(AppDriver.waitFor(() -> fragment.getPlayer() != null && "1000".equals(fragment.getPlayer().getId()), 10000));
        assertEquals(RenvevanUrls.getVersion(), fragment.getPlayer().getYear());
    }
}

package com.renvevan.mvp.evolution_hub;

import static org.junit.Assert.assertTrue;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.evolution_builder.EvolutionBuilderFragment;
import com.renvevan.mvp.evolution_details.EvolutionsDetailsTabsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 23, evolutions: the hub lists the server's evolutions, an evolution's tile opens its details,
 * and the path builder opens from the bottom bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EvolutionsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void hubListsEvolutionsAndOpensDetailsAndBuilder() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.evolution_hub_bottom_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof EvolutionHubTabsFragment, 5000));
        assertTrue(AppDriver.waitFor(() -> ShownLists.rows(main.getCurrentFragment().getView()) > 0, 10000));

        AppDriver.open(main, "Pace Merchant");
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof EvolutionsDetailsTabsFragment, 5000));

        AppDriver.open(main, main.getString(R.string.evo_builder_bottom_bar_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof EvolutionBuilderFragment, 5000));
    }
}

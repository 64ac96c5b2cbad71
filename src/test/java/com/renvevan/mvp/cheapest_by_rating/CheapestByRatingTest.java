/*
 * Tests the cheapest-by-rating feature under Robolectric against a server started once for the
 * whole class. The first two tests launch the app, pass its entry screens, and then poll views
 * through AppDriver.waitFor with timeouts until each expected state shows. The third test only
 * parses JSON with Gson, so it needs neither the activity nor the server.
 */
package com.renvevan.mvp.cheapest_by_rating;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.cheapest_by_rating.dialogs.price.CheapestPriceDialog;
import com.renvevan.mvp.activity.GlobalActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import core.CheapestByRatingData;

/**
 * Job 12, prices and market: the cheapest by rating screen opened from the menu shows one tab per
 * rating the server lists. Its sections arrive under keys section1..section20, named in the order
 * of those keys as text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CheapestByRatingTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void menuOpensTabsOfRatings() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());

        AppDriver.open(main, main.getString(R.string.bottom_bar_title_cheapest_by_rating));

        // Tabs fill in after the screen appears, so the fragment wait and the tab wait run
        // separately, with the longer timeout for server data.
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CheapestByRatingFragment, 5000));
        TabLayout tabs = main.findViewById(R.id.tabs_cheapest);
        assertTrue(AppDriver.waitFor(() -> tabs.getTabCount() > 0, 10000));
        // The rating tabs show with their names over the shown rating's cheapest players.
        assertTrue(tabs.isShown() && tabs.getHeight() > 0);
        assertTrue(AppDriver.visibleTexts(tabs).contains(tabs.getTabAt(0).getText().toString()));
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.pager_cheapest);
        assertTrue(AppDriver.waitFor(() -> {
            // The pager's current item is used as the index into the child fragments; while no
            // child exists yet, the lambda yields null and polling goes on.
            androidx.recyclerview.widget.RecyclerView list = main.getCurrentFragment().getChildFragmentManager().getFragments().isEmpty() ? null
                    : main.getCurrentFragment().getChildFragmentManager().getFragments().get(pager.getCurrentItem()).getView().findViewById(R.id.recycler_view);
            // A row with zero height is not yet laid out, so it does not count as shown.
            return list != null && list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0;
        }, 10000));
    }

    @Test
    public void priceDialogOpensForAPrice() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        CheapestPriceDialog dialog = new CheapestPriceDialog(main);

        dialog.show();
        ((EditText) dialog.findViewById(R.id.edit_price_min)).setText("1000");
        assertTrue(dialog.isShowing() && dialog.findViewById(R.id.text_select).isEnabled());
        dialog.dismiss();
    }

    @Test
    public void sectionsKeepTheirKeysOrder() {
        // Sorted as text, section1..section20 run section1, section10, ..., section19, section2,
        // so section10 maps to the second group, section2 to the twelfth, and the absent section1
        // leaves the first null.
        CheapestByRatingData data = new Gson().fromJson("{\"section2\":{},\"section10\":{}}", CheapestByRatingData.class);

        assertNotNull(data.getTwelfthGroup());
        assertNotNull(data.getSecondGroup());
        assertNull(data.getFirstGroup());
    }
}

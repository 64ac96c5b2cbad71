/*
 * Robolectric tests drive the whole app against a local server that starts once per class, and
 * open the Team of the Week screens the way a user would: the squads list, then a squad's tabs,
 * then the info and subs sheets on its squad tab. One test tears down and rebuilds the tabs' view.
 * Another pauses the activity and saves its state while a squad is still loading. The two sheet
 * checks share assertOpaquePanel, which looks only at the sheet's layout_popup view.
 */
package com.renvevan.mvp.totwlist;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Instrumentation;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.singletotw.tabs.SingleTotwTabsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.core.ItemListAdapter;
import app.core.TotwItem;

/**
 * Job 17, Team of the Week: the list opened from the menu shows the squads the server lists, and a
 * squad opens its tabs (players, squad, comments); the squad tab's info button shows the squad's
 * summed price and top player on an opaque panel, its subs button the substitutes' panel with
 * their cards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TotwTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs before any test in the class, so every launch in the tests below talks to the same
        // started server.
        AppDriver.startServer();
    }

    @Test
    public void listOpensASquad() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());

        AppDriver.open(main, main.getString(R.string.side_menu_squads));

        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof TotwListFragment, 5000));
        RecyclerView list = main.findViewById(R.id.totw_list);
        // Also waits for a bound view holder at position 0: without it
        // findViewHolderForAdapterPosition(0) returns null and the click on the next line would
        // throw.
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.findViewHolderForAdapterPosition(0) != null, 10000));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_totw).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SingleTotwTabsFragment, 5000));

        // tap searches the whole decor view for the squad tab's label, so it finds the tab
        // wherever the tab strip sits.
        assertTrue(AppDriver.tap(main.getWindow().getDecorView(), main.getString(R.string.totw_squad)));
        assertTrue(AppDriver.waitFor(() -> main.findViewById(R.id.button_info) != null && main.findViewById(R.id.button_info).isShown(), 10000));
        main.findViewById(R.id.button_info).performClick();
        // The label alone shows that the info sheet is open; the short idle afterwards lets its
        // values settle before they are read.
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && AppDriver.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(main.getString(R.string.totw_info_price)), 5000));
        AppDriver.idle(500);
        Dialog info = ShadowDialog.getLatestDialog();
        List<String> texts = AppDriver.visibleTexts(info.getWindow().getDecorView());
        // Needs at least one thousands group: "1,250" and "12,345,000" match, but "950" and
        // "0,500" do not, so the summed price must be at least 1,000 and must be shown formatted.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("[1-9]\\d{0,2}(,\\d{3})+")));
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.totw_info_leader)) && info.findViewById(R.id.text_leader).getWidth() > 0);
        assertOpaquePanel(info);
        // Closes the info sheet before the subs button is pressed, so the next getLatestDialog
        // call refers to the subs sheet.
        info.dismiss();

        main.findViewById(R.id.button_subs).performClick();
        AppDriver.idle(1000);
        Dialog subs = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.visibleTexts(subs.getWindow().getDecorView()).contains(main.getString(R.string.totw_subs_title)));
        assertOpaquePanel(subs);
        // The substitutes (the squad's players after the first eleven), one card each with its name.
        ViewGroup grid = subs.findViewById(R.id.grid_players);
        assertTrue(grid.getChildCount() > 0);
        // Every child of the grid must be shown, have a size and show some text; an empty grid has
        // already failed the count check above.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View card = grid.getChildAt(i);
            assertTrue(card.isShown() && card.getWidth() > 0 && card.getHeight() > 0 && !AppDriver.visibleTexts(card).isEmpty());
        }
    }

    /** A squad's tabs whose view is built again (taken off and put back) still switch on a tap. */
    @Test
    public void rebuiltTabsStillSwitch() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.side_menu_squads));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof TotwListFragment, 5000));
        RecyclerView list = main.findViewById(R.id.totw_list);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null, 10000));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_totw).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SingleTotwTabsFragment, 5000));
        Fragment tabs = main.getCurrentFragment();
        // Detaching and then attaching with commitNow destroys the fragment's view and builds a
        // new one while the same fragment instance stays, so the tab switch below runs on the
        // rebuilt view.
        main.getSupportFragmentManager().beginTransaction().detach(tabs).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tabs).commitNow();
        AppDriver.idle(1000);

        assertTrue(AppDriver.tap(main.getWindow().getDecorView(), main.getString(R.string.totw_squad)));
        assertTrue(AppDriver.waitFor(() -> main.findViewById(R.id.button_info) != null && main.findViewById(R.id.button_info).isShown(), 10000));
    }

    /** A squad opened by its id whose answer arrives after the app went to the background still builds its tabs. */
    @Test
    public void aSquadLoadedInTheBackgroundBuildsItsTabs() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.side_menu_squads));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof TotwListFragment, 5000));
        RecyclerView list = main.findViewById(R.id.totw_list);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000));
        // Reads the id of the first squad through the adapter, which this cast expects to be an
        // ItemListAdapter whose items are TotwItem.
        String id = ((TotwItem) ((ItemListAdapter) list.getAdapter()).getItem(0)).getSquad().getId();

        main.openSingleTotw(id, null);
        // Runs the pending transaction at once so that the next line finds the fragment under its
        // class-name tag.
        main.getSupportFragmentManager().executePendingTransactions();
        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag(SingleTotwTabsFragment.class.getName());
        Instrumentation app = InstrumentationRegistry.getInstrumentation();
        // Pausing and then saving instance state puts the activity into its background state
        // before the server's answer can arrive.
        app.callActivityOnPause(main);
        app.callActivityOnSaveInstanceState(main, new Bundle());
        // Passes only once the tabs' pager has an adapter, that is, once the late answer has built
        // the tabs in spite of the saved state.
        assertTrue(AppDriver.waitFor(() -> ((ViewPager) tabs.getView().findViewById(R.id.pager_tabs)).getAdapter() != null, 10000));
    }

    /** The sheet's panel shows, with a size and an opaque background. */
    private static void assertOpaquePanel(Dialog dialog) {
        View popup = dialog.findViewById(R.id.layout_popup);
        assertTrue(popup.isShown() && popup.getWidth() > 0 && popup.getHeight() > 0);
        // Only a ColorDrawable with alpha 255 counts as opaque; a background of any other drawable
        // type fails here.
        assertTrue(popup.getBackground() instanceof ColorDrawable && ((ColorDrawable) popup.getBackground()).getAlpha() == 255);
    }
}

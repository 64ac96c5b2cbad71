package com.renvevan.common.filter_drawers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.foot.FilterFootDialog;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.filtered_search.FilteredSearchFragment;
import com.renvevan.mvp.players_list.PlayersListTabsFragment;
import com.renvevan.mvp.search_and_filters.SearchAndFiltersFragment;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

import app.core.AppServices;
import app.core.ClearFiltersEvent;
import app.core.DeleteFilterEvent;
import app.core.PlayersListPresenter;
import app.core.ViewUtils3;
import x.OpenFiltersEvent;

/**
 * Job 6, the filter drawer: on the players list the foot button opens the foot drawer; the side
 * picked there goes into the search, which lists the players found with it. Over the search, the
 * filter drawer's nation and position each show as a chip and narrow the players found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp")
public class FilterDrawerTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /**
     * The foot drawer's Apply closes its dialog on the tap that butterknife's one-tap-a-frame guard
     * (a static) lets through, and the guard stays shut for the next test in this JVM; a new
     * process starts with it open.
     */
    @Before
    public void openTapGuard() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @Test
    public void footDrawerFiltersThePlayersList() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.players_list_bottom_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayersListTabsFragment, 5000));
        PlayersListPresenter presenter = ((PlayersListTabsFragment) main.getCurrentFragment()).getTracker();

        main.findViewById(R.id.image_foot).performClick();
        AppDriver.idle(500);
        Dialog drawer = ShadowDialog.getLatestDialog();
        assertTrue(drawer instanceof FilterFootDialog);
        drawer.findViewById(R.id.layout_left_foot).performClick();
        AppDriver.idle(100); // the drawer takes one tap a frame
        drawer.findViewById(R.id.text_apply).performClick();

        assertTrue(AppDriver.waitFor(() -> "Left".equals(ViewUtils3.serializeFilters(presenter.getFilters()).get("foot")), 5000));
        assertTrue(main.findViewById(R.id.image_foot).isSelected());
        RecyclerView list = main.findViewById(R.id.recycler_left);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000));
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    /**
     * Over the search (a tap on the search bar), the drawer a screen's filter button asks for: its
     * Reset and Apply show above the bottom bar. A nation typed and picked in its chooser shows as a
     * chip, which stays when the chooser's back arrow returns to the filter list, and Apply lists the
     * stand-in's 14 cards of Belgora; then Reset and the goalkeeper position: its chips show, its
     * label reads on its row (the picture behind it is drawn: native graphics), and Apply lists the
     * stand-in's 17 goalkeepers.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nationAndPositionEachNarrowThePlayersFound() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        View panel = openOverSearch(main);
        View bar = main.findViewById(R.id.bottom_bar_home);
        for (int id : new int[]{R.id.reset_filter_button, R.id.apply_filter_button}) {
            View button = panel.findViewById(id);
            assertTrue(button.isShown() && button.getHeight() > 0 && bottom(button) <= top(bar));
        }

        assertTrue(AppDriver.tap(panel, main.getString(R.string.filter_item_nations)));
        ((EditText) panel.findViewById(R.id.filter_items_chooser_search_edit_text)).setText("Belg");
        View nations = panel.findViewById(R.id.filter_items_chooser_search_results);
        assertTrue(AppDriver.waitFor(() -> AppDriver.visibleTexts(nations).contains("Belgora"), 5000));
        assertTrue(AppDriver.tap(nations, "Belgora"));
        assertEquals(List.of("Belgora"), AppDriver.visibleTexts(panel.findViewById(R.id.filters_added_flow_container)));
        // Back from the chooser to the filter list: the chip stays.
        panel.findViewById(R.id.filter_items_chooser_back_button).performClick();
        AppDriver.idle(500);
        assertTrue(AppDriver.visibleTexts(panel).contains(main.getString(R.string.filter_item_position)));
        assertEquals(List.of("Belgora"), AppDriver.visibleTexts(panel.findViewById(R.id.filters_added_flow_container)));
        assertEquals(14, applyAndCount(main, panel));

        panel = openOverSearch(main);
        assertTrue(AppDriver.tap(panel, main.getString(R.string.filters_reset)));
        assertTrue(AppDriver.tap(panel, main.getString(R.string.filter_item_position)));
        assertTrue(AppDriver.tap(panel.findViewById(R.id.filter_items_list), "GK"));
        assertTrue(AppDriver.visibleTexts(panel.findViewById(R.id.filters_added_flow_container)).contains("GK"));
        // The picked position reads on its row: bold, in a colour apart from the row's ground.
        TextView gk = panel.findViewById(R.id.filter_item_position_gk);
        assertTrue(gk.getTypeface().isBold() && AppDriver.contrast(gk.getCurrentTextColor(), ground(gk)) >= 3);
        assertEquals(17, applyAndCount(main, panel));
    }

    private static View openOverSearch(GlobalActivity main) throws Exception {
        main.findViewById(R.id.edit_global_search).performClick();
        AppDriver.idle(500);
        assertTrue(AppDriver.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_search_and_filters) instanceof SearchAndFiltersFragment, 5000));
        AppServices.post(new OpenFiltersEvent());
        View panel = main.findViewById(R.id.filter_view);
        assertTrue(AppDriver.waitFor(() -> main.isFilterDrawerOpen() && panel.getLeft() < main.getWindow().getDecorView().getWidth() - panel.getWidth() / 2, 5000));
        return panel;
    }

    /** No to deleting a saved filter set leaves the filters alone: nothing asks to clear them. */
    @Test
    public void noToDeletingAFilterClearsNothing() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        ClearWatch screens = new ClearWatch();
        AppServices.registerSticky(screens);
        AppServices.register(new DeleteFilterEvent(0));
        AppDriver.idle(500);
        Dialog confirm = ShadowDialog.getLatestDialog();
        TextView no = confirm.findViewById(R.id.text_negative);
        assertEquals(main.getString(R.string.word_no), no.getText().toString());
        no.performClick();
        AppDriver.idle(500);
        AppServices.unregister(screens);
        assertTrue(screens.asked.isEmpty());
    }

    /** Stands for the screens that clear their filters when asked. */
    public static class ClearWatch {
        final List<Object> asked = new ArrayList<>();

        @Subscribe
        public void onEvent(ClearFiltersEvent event) {
            asked.add(event);
        }
    }

    /** Taps Apply and waits for the players found; returns how many rows show once the list stops growing. */
    private static int applyAndCount(GlobalActivity main, View panel) throws Exception {
        assertTrue(AppDriver.tap(panel, main.getString(R.string.filters_apply)));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof FilteredSearchFragment && main.getCurrentFragment().getView() != null, 5000));
        RecyclerView found = main.getCurrentFragment().getView().findViewById(R.id.recycler_view);
        assertTrue(AppDriver.waitFor(() -> found.getChildCount() > 0 && found.getChildAt(0).getHeight() > 0, 10000));
        assertTrue(found.isShown());
        AppDriver.waitFor(() -> false, 1000);
        System.out.println("FOUND " + found.getAdapter().getItemCount() + " " + AppDriver.visibleTexts(found));
        return found.getAdapter().getItemCount();
    }

    /** The colour the view is drawn on: the nearest background behind it (a picture's middle). */
    private static int ground(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof ColorDrawable) {
                return ((ColorDrawable) v.getBackground()).getColor();
            }
            if (v.getBackground() instanceof BitmapDrawable) {
                Bitmap picture = ((BitmapDrawable) v.getBackground()).getBitmap();
                return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
            }
        }
        return Color.WHITE;
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static int bottom(View view) {
        return top(view) + view.getHeight();
    }
}

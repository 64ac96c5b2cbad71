package com.renvevan.mvp.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.compare.load.CompareLoadFragment;
import com.renvevan.mvp.compare.search.CompareSearchFragment;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppServices;
import app.core.CompareItem;
import app.core.ComparePlayerItem;
import app.core.Countable;
import app.core.FragmentRequest;
import app.core.PreferencesManager;
import app.core.RenvevanUrls;

/**
 * Job 10, compare: a set saved on the phone under a name is listed by the load screen, and
 * picking it refills the compare screen with its players, fetched from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CompareTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static ComparePlayerItem row(String id) {
        SearchPlayer player = new SearchPlayer();
        player.setId(id);
        player.setYear(RenvevanUrls.getVersion());
        return new ComparePlayerItem(player, null, null, 0);
    }

    @Test
    public void savedSetLoadsBackWithItsPlayers() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        PreferencesManager.clearCompareLocallySaved();
        AppServices.register(new FragmentRequest(CompareFragment.class, new Bundle()));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CompareFragment, 5000));
        CompareFragment compare = (CompareFragment) main.getCurrentFragment();

        ArrayList<Countable> rows = new ArrayList<>();
        rows.add(row("1000"));
        rows.add(row("1001"));
        rows.add(row("1002"));
        compare.getPresenter().promptSaveToPhone(rows);
        AppDriver.idle(500);
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.edit_name)).setText("Three cards");
        save.findViewById(R.id.text_save).performClick();
        AppDriver.idle(500);

        CompareItem saved = PreferencesManager.getCompareLocallySaved().get(0);
        assertEquals("Three cards", saved.getName());
        assertEquals(3, saved.getRecords().size());

        compare.getPresenter().openLoadFromPhone();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CompareLoadFragment, 5000));
        RecyclerView list = main.getCurrentFragment().getView().findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null, 5000));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_main).performClick();

        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CompareFragment, 5000));
        RecyclerView players = main.getCurrentFragment().getView().findViewById(R.id.recycler);
        // Three player rows, then the empty slot for one more.
        assertTrue(AppDriver.waitFor(() -> players.getAdapter() != null && players.getAdapter().getItemCount() == 4, 10000));
        ComparePlayerItem first = (ComparePlayerItem) ((app.core.ItemListAdapter) players.getAdapter()).getItem(0);
        assertEquals("1000", first.getSearchPlayer().getId());
        assertNotNull(first.getPlayerInformation());
    }

    /**
     * Tapping the empty slot opens the player search; a name typed there lists the cards it
     * matches, and tapping one closes the search and adds that card to the comparison.
     */
    @Test
    public void searchedPlayerJoinsTheComparison() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppServices.register(new FragmentRequest(CompareFragment.class, new Bundle()));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CompareFragment, 5000));
        RecyclerView players = main.getCurrentFragment().getView().findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> players.findViewHolderForAdapterPosition(0) != null, 5000));
        players.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_main).performClick();

        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CompareSearchFragment, 5000));
        View search = main.getCurrentFragment().getView();
        ((EditText) search.findViewById(R.id.edit_search)).setText("Alvo");
        RecyclerView results = search.findViewById(R.id.recycler_left);
        // Row 0 is the space under the column titles.
        assertTrue(AppDriver.waitFor(() -> results.findViewHolderForAdapterPosition(1) != null, 10000));
        View row = results.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(AppDriver.visibleTexts(row).get(0).startsWith("Alvo"));
        String picked = ((app.core.SearchPlayerItem) ((app.core.ItemListAdapter) results.getAdapter()).getItem(1)).getPlayer().getId();
        row.findViewById(R.id.layout_inner).performClick();

        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CompareFragment, 5000));
        assertTrue(AppDriver.waitFor(() -> players.getAdapter().getItemCount() == 2, 10000));
        ComparePlayerItem added = (ComparePlayerItem) ((app.core.ItemListAdapter) players.getAdapter()).getItem(0);
        assertEquals(picked, added.getSearchPlayer().getId());
        assertNotNull(added.getPlayerInformation());
    }
}

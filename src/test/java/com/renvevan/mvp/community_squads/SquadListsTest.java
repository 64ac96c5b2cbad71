package com.renvevan.mvp.community_squads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.builder.BuilderFragment;
import com.renvevan.mvp.cardview.player.PlayerPitchCardLayout;
import com.renvevan.mvp.choose_platform.ChoosePlatformFragment;
import com.renvevan.mvp.select_player.SelectPlayerTabsFragment;
import com.renvevan.mvp.tactic_builder.dialogs.publication.TacticsNudgeDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import app.core.ItemListAdapter;
import app.core.PlayersListFirstItem;

/**
 * Job 15, saved and community squads: the community list (squad builders menu) shows the squads
 * saved on the server; after login, the user's own list (profile, my squads) shows the squads the
 * user saved, one of them built and saved in the builder with its formation, rating and chemistry
 * (the save offers the squad's tactics). The list's price filter shows its ranges and fills the
 * fields of the one picked, its rating filter opens on 0 to 99, and the custom squads' chemistry
 * filter on 0 to 100.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-xxhdpi")
public class SquadListsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** The stand-in server holds the guest's saved SBC solutions ("<challenge> solution"). */
    private static boolean showsASavedSquad(GlobalActivity main) {
        return AppDriver.visibleTexts(main.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith(" solution"));
    }

    @Test
    public void communityAndMySquadsListTheSavedSquad() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // The user plays on PC, picked in the chooser of the first start.
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ChoosePlatformFragment, 5000));
        main.findViewById(R.id.pc_btn_layout).performClick();
        AppDriver.signInAsGuest();
        assertTrue(AppDriver.waitFor(() -> FbApplication.getDataController().isLoggedIn(), 10000));

        // A squad the user builds and saves: one player on a 4-3-3, saved under a name.
        AppDriver.open(main, main.getString(R.string.bottom_bar_title_builder));
        ViewGroup pitch = main.findViewById(R.id.builder_pitch_view);
        assertTrue(AppDriver.waitFor(() -> pitch.getChildCount() == 11, 20000));
        pitch.getChildAt(9).findViewById(R.id.pitch_card_view).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SelectPlayerTabsFragment, 20000));
        RecyclerView players = main.getCurrentFragment().getView().findViewById(R.id.recycler_view);
        assertTrue(AppDriver.waitFor(() -> players.getAdapter() != null && firstPlayerRow(players) != null, 20000));
        AppDriver.tapRow(firstPlayerRow(players));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof BuilderFragment, 20000));
        // The picked card and the slot it stands in, by the slot's position label (ST on a 4-3-3).
        String picked = ((PlayerPitchCardLayout) pitch.getChildAt(9)).getPlayer().getPlayerName();
        List<String> slot = AppDriver.visibleTexts(pitch.getChildAt(9));
        String rating = ((TextView) main.findViewById(R.id.squad_rating_value)).getText().toString();
        String chemistry = ((TextView) main.findViewById(R.id.squad_chemistry_value)).getText().toString().split("/")[0];
        String squadPrice = ((TextView) main.findViewById(R.id.squad_price_value)).getText().toString();
        main.findViewById(R.id.image_save).performClick();
        AppDriver.idle(1000);
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edit_text)).setText("Rovers Sunday XI");
        assertTrue(AppDriver.tap(name.getWindow().getDecorView(), main.getString(R.string.word_save)));
        // Once saved, the builder offers to set the squad's tactics: its picture, question, no and yes.
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TacticsNudgeDialog && ShadowDialog.getLatestDialog().isShowing(), 10000));
        AppDriver.idle(500);
        Dialog nudge = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.visibleTexts(nudge.getWindow().getDecorView()).containsAll(Arrays.asList(
                main.getString(R.string.tactics_nudge_message), main.getString(R.string.word_no), main.getString(R.string.sbc_yes))));
        assertTrue(nudge.findViewById(R.id.image).getHeight() > 0 && nudge.findViewById(R.id.text_yes).getWidth() > 0);
        assertTrue(AppDriver.tap(nudge.getWindow().getDecorView(), main.getString(R.string.word_no)));
        AppDriver.idle(2000);

        AppDriver.open(main, main.getString(R.string.nav_squad_builders));
        AppDriver.open(main, main.getString(R.string.drawer_community_squads));
        assertTrue(AppDriver.visibleTexts(main.getWindow().getDecorView()).toString(), AppDriver.waitFor(() -> showsASavedSquad(main), 10000));
        // Its row opens the builder with the card in the slot it was saved in.
        RecyclerView community = main.getCurrentFragment().getView().findViewById(R.id.recycler);
        View[] communityRow = new View[1];
        assertTrue(AppDriver.waitFor(() -> (communityRow[0] = AppDriver.rowWith(community, "Rovers Sunday XI")) != null, 10000));
        assertEquals(squadPrice, ((TextView) communityRow[0].findViewById(R.id.text_price)).getText().toString());
        assertTrue(AppDriver.tapRow(communityRow[0]));
        assertOpensInItsSlot(main, slot, picked);
        AppDriver.screenshot(main, new java.io.File("target/squad-from-community.png"));

        AppDriver.open(main, main.getString(R.string.side_menu_profile));
        AppDriver.open(main, main.getString(R.string.drawer_my_squads));
        assertTrue(AppDriver.visibleTexts(main.getWindow().getDecorView()).toString(), AppDriver.waitFor(() -> showsASavedSquad(main), 10000));
        // Its row shows the formation as 4-3-3, its rating, chemistry and PC price each in its own place.
        RecyclerView mine = main.getCurrentFragment().getView().findViewById(R.id.my_squads_list);
        View[] row = new View[1];
        assertTrue(AppDriver.waitFor(() -> (row[0] = AppDriver.rowWith(mine, "Rovers Sunday XI")) != null, 10000));
        assertTrue(row[0].findViewById(R.id.my_squad_in_list).getHeight() > 0);
        assertEquals("4-3-3", ((TextView) row[0].findViewById(R.id.squad_in_list_formation)).getText().toString());
        assertEquals(rating, ((TextView) row[0].findViewById(R.id.text_rating)).getText().toString());
        assertEquals(squadPrice, ((TextView) row[0].findViewById(R.id.text_price)).getText().toString());
        // A squad of this year has chemistry out of 33, as in the builder; the row shows the day it was saved.
        assertEquals(chemistry + "/33", ((TextView) row[0].findViewById(R.id.text_chemistry)).getText().toString());
        assertEquals(new java.text.SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date()), ((TextView) row[0].findViewById(R.id.text_date)).getText().toString());

        // The price filter: twelve ranges; the one picked turns green and fills both price fields.
        View screen = main.getCurrentFragment().getView();
        screen.findViewById(R.id.layout_price).performClick();
        AppDriver.idle(1000);
        Dialog price = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.visibleTexts(price.getWindow().getDecorView()).containsAll(Arrays.asList(
                main.getString(R.string.price_preset_range_0_5k), main.getString(R.string.price_preset_range_10m_100m), main.getString(R.string.filters_apply))));
        assertTrue(AppDriver.tap(price.getWindow().getDecorView(), main.getString(R.string.price_preset_range_10k_20k)));
        View range = price.findViewById(R.id.text_price_range_3);
        assertTrue(range.isSelected() && range.getHeight() > 0 && ((ColorDrawable) range.getBackground().getCurrent()).getColor() == main.getColor(R.color.green_primary));
        assertEquals("10,000", ((TextView) price.findViewById(R.id.edit_min_price)).getText().toString());
        assertEquals("20,000", ((TextView) price.findViewById(R.id.edit_max_price)).getText().toString());
        price.dismiss();
        // The rating filter opens on its whole range, 0 to 99.
        screen.findViewById(R.id.layout_rating).performClick();
        AppDriver.idle(1000);
        Dialog ratingFilter = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.visibleTexts(ratingFilter.getWindow().getDecorView()).containsAll(Arrays.asList(main.getString(R.string.community_squads_filter_rating), "0", "99")));
        assertTrue(ratingFilter.findViewById(R.id.range_slider).getWidth() > 0);
        ratingFilter.dismiss();
        assertTrue(AppDriver.tapRow(row[0]));
        assertOpensInItsSlot(main, slot, picked);

        // The custom squads (the profile's second list): their chemistry filter runs 0 to 100.
        AppDriver.open(main, main.getString(R.string.side_menu_profile));
        main.findViewById(R.id.layout_my_generations_squads).performClick();
        AppDriver.idle(2000);
        main.getCurrentFragment().getView().findViewById(R.id.layout_chemistry).performClick();
        AppDriver.idle(1000);
        Dialog chemistryFilter = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.visibleTexts(chemistryFilter.getWindow().getDecorView()).containsAll(Arrays.asList(main.getString(R.string.community_squads_filter_chemistry), "0", "100")));
        assertTrue(chemistryFilter.findViewById(R.id.range_slider).getWidth() > 0 && chemistryFilter.findViewById(R.id.text_add).getHeight() > 0);
    }

    /** The builder shows the saved squad: its card in the slot it was saved in, the other slots empty. */
    private static void assertOpensInItsSlot(GlobalActivity main, List<String> slot, String picked) throws Exception {
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof BuilderFragment, 10000));
        ViewGroup pitch = main.findViewById(R.id.builder_pitch_view);
        assertTrue(AppDriver.waitFor(() -> pitch.getChildCount() == 11 && AppDriver.visibleTexts(pitch.getChildAt(9)).equals(slot)
                && ((PlayerPitchCardLayout) pitch.getChildAt(9)).getPlayer() != null, 10000));
        AppDriver.idle(500);
        for (int i = 0; i < 11; i++) {
            PlayerPitchCardLayout card = (PlayerPitchCardLayout) pitch.getChildAt(i);
            if (AppDriver.visibleTexts(card).equals(slot)) {
                View view = card.findViewById(R.id.pitch_card_view);
                assertTrue(card.getPlayer() != null && picked.equals(card.getPlayer().getPlayerName()) && view.isShown() && view.getWidth() > 0);
            } else {
                assertNull(AppDriver.visibleTexts(card).toString(), card.getPlayer());
            }
        }
    }

    private static View firstPlayerRow(RecyclerView list) {
        ItemListAdapter adapter = (ItemListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof PlayersListFirstItem && list.findViewHolderForAdapterPosition(i) != null) {
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }
}

package com.renvevan.mvp.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.graphics.Bitmap;
import android.graphics.Rect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.builder.player_options.BuilderPlayerOptionsDialog;
import com.renvevan.mvp.cardview.player.PlayerPitchCardLayout;
import com.renvevan.mvp.common.dialogs.message.Toast24Dialog;
import com.renvevan.mvp.manager.ManagerDialog;
import com.renvevan.mvp.select_player.SelectPlayerTabsFragment;
import com.renvevan.mvp.settings.dialogs.login.LoginDialog;
import com.renvevan.mvp.squad_summary.SquadSummaryDialog;
import com.renvevan.mvp.tactic_builder.dialogs.publication.TacticsNudgeDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.core.ItemListAdapter;
import app.core.PlayersListFirstItem;
import app.core.SquadUpdateEvent;

/**
 * Job 13, the squad builder: opened from the bottom bar on a fresh 4-3-3, a tap on the striker's
 * slot opens the player picker, and the player picked there stands in that slot once the picker
 * closes, with the squad's rating and chemistry in the header and its price in the price bar; a
 * pick from the Recommended tab of the next slot's picker closes it too, fills that slot and adds
 * its price. The header's formation label changes the formation; after it an empty slot still opens
 * its picker and two more picks land in their slots. Saved under a name once signed in, the squad
 * has its id, and Share hands on its link. The Options sheet's Save does what the save icon does,
 * and its Refresh prices brings the prices of the platform picked in Settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SquadBuilderTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void pickedPlayerStandsOnThePitch() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());

        AppDriver.open(main, main.getString(R.string.bottom_bar_title_builder));

        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof BuilderFragment, 60000));
        ViewGroup pitch = main.findViewById(R.id.builder_pitch_view);
        assertTrue(AppDriver.waitFor(() -> pitch.getChildCount() == 11, 60000));
        assertTrue(pitch.getHeight() > 0);
        PlayerPitchCardLayout striker = (PlayerPitchCardLayout) pitch.getChildAt(9);
        assertEquals("ST", ((TextView) striker.findViewById(R.id.player_pitch_card_position_text)).getText().toString());
        // The empty slot's position lies on its pedestal, which spans the whole label.
        View pedestal = striker.findViewById(R.id.image_pedestal);
        View positionLabel = striker.findViewById(R.id.text_pedestal_position);
        assertTrue(pedestal.isShown() && positionLabel.isShown());
        assertTrue(pedestal.getWidth() >= positionLabel.getWidth() && pedestal.getHeight() >= positionLabel.getHeight());
        // An empty slot shows its card (the empty card image) where it is tapped.
        View emptyCard = striker.findViewById(R.id.pitch_card_view);
        assertTrue(emptyCard.isShown() && emptyCard.getWidth() > 0 && emptyCard.getHeight() > 0);

        // The picker closes on the pick, back to the builder.
        pick(main, striker, R.id.recycler_view);
        SquadUpdateEvent squad = EventBus.getDefault().getStickyEvent(SquadUpdateEvent.class);
        SearchPlayer placed = squad.getSquad().getPlayerToCardsMap().get("cardlid10");
        assertNotNull(placed);
        assertNotNull(placed.getId());
        assertEquals(placed, striker.getPlayer());

        // One player on an empty pitch: the average counts all 11 slots, and his excess over it
        // counts again.
        int r = Integer.parseInt(placed.getRating());
        String expectedRating = String.valueOf(Math.round(r + (r - r / 11.0)) / 11);
        TextView rating = main.findViewById(R.id.squad_rating_value);
        assertTrue(rating.getText().toString(), AppDriver.waitFor(() -> expectedRating.equals(rating.getText().toString()), 60000));
        TextView chemistry = main.findViewById(R.id.squad_chemistry_value);
        assertTrue(chemistry.getText().toString(), chemistry.getText().toString().matches("\\d+(/33)?"));
        // The price bar shows the player's price record, with separators.
        String expectedPrice = String.format(Locale.ENGLISH, "%,d", Long.parseLong(placed.getPrice().getValue()));
        assertEquals(expectedPrice, ((TextView) main.findViewById(R.id.squad_price_value)).getText().toString());

        // With a player on the pitch an empty slot's picker opens on Recommended; a pick there
        // closes it too and fills that slot.
        PlayerPitchCardLayout slot = (PlayerPitchCardLayout) pitch.getChildAt(8);
        slot.findViewById(R.id.pitch_card_view).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SelectPlayerTabsFragment, 60000));
        TabLayout tabs = main.getCurrentFragment().getView().findViewById(R.id.tabs);
        assertEquals(main.getString(R.string.builder_recommended_title), tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // Every tab's words stand out on the dark bar, the unselected ones too.
        int labels = 0;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.TabView tab = tabs.getTabAt(i).view;
            for (int k = 0; k < tab.getChildCount(); k++) {
                if (tab.getChildAt(k) instanceof TextView && tab.getChildAt(k).isShown()) {
                    labels++;
                    assertTrue(AppDriver.contrast(((TextView) tab.getChildAt(k)).getCurrentTextColor(), main.getColor(R.color.bg_main_dark)) >= 4.5);
                }
            }
        }
        assertEquals(tabs.getTabCount(), labels);
        RecyclerView recommended = main.getCurrentFragment().getView().findViewById(R.id.search_results_list);
        assertTrue(AppDriver.waitFor(() -> recommended.findViewHolderForAdapterPosition(0) != null, 60000));
        // A suggested player's row shows his stats with their labels.
        TextView stats = recommended.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_player_stats);
        assertTrue(stats.getText().toString(), stats.isShown() && stats.getText().toString().matches("(?s)\\d+ [A-Z]{3}( \\| \\d+ [A-Z]{3})*\\n.*"));
        AppDriver.tapRow(recommended.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof BuilderFragment, 60000));
        assertNotNull(slot.getPlayer());
        // The recommended pick brings its price: the price bar counts both players.
        long total = Long.parseLong(placed.getPrice().getValue()) + Long.parseLong(slot.getPlayer().getPrice().getValue());
        TextView price = main.findViewById(R.id.squad_price_value);
        String expectedTotal = String.format(Locale.ENGLISH, "%,d", total);
        assertTrue(price.getText().toString(), AppDriver.waitFor(() -> expectedTotal.contentEquals(price.getText()), 60000));
        assertTrue(slot.getPlayer().getPrice().getValue(), Long.parseLong(slot.getPlayer().getPrice().getValue()) > 0);

        // The header's formation label opens the formation picker; a picked formation relays the pitch.
        TextView formation = main.findViewById(R.id.squad_header_chosen_formation);
        assertTrue(formation.isShown() && formation.getText().length() > 0);
        formation.performClick();
        AppDriver.idle(1000);
        assertTrue(AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_formations), "4-2-3-1"));
        assertTrue(AppDriver.waitFor(() -> "4-2-3-1".contentEquals(formation.getText()), 10000));
        assertEquals("4231", EventBus.getDefault().getStickyEvent(SquadUpdateEvent.class).getSquad().getFormation().getName());

        // After the change the slots still work: an empty slot opens its picker, and two picks land
        // in their slots, each adding its price to the price bar.
        AppDriver.idle(1000);
        long sum = total;
        for (int i : new int[] {7, 6}) {
            PlayerPitchCardLayout empty = (PlayerPitchCardLayout) pitch.getChildAt(i);
            pick(main, empty, R.id.search_results_list);
            sum += Long.parseLong(empty.getPlayer().getPrice().getValue());
            String expectedSum = String.format(Locale.ENGLISH, "%,d", sum);
            assertTrue(price.getText().toString(), AppDriver.waitFor(() -> expectedSum.contentEquals(price.getText()), 60000));
        }

        // Signed in, the squad saved under a name takes the id the server gives it, so Share hands
        // on its link rather than asking to save it first.
        AppDriver.signInAsGuest();
        assertTrue(AppDriver.waitFor(() -> FbApplication.getDataController().isLoggedIn(), 10000));
        main.findViewById(R.id.image_save).performClick();
        AppDriver.idle(1000);
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edit_text)).setText("Weekend squad");
        name.findViewById(R.id.text_positive).performClick();
        assertTrue(AppDriver.waitFor(() -> EventBus.getDefault().getStickyEvent(SquadUpdateEvent.class).getSquad().getId() != null, 10000));
        String id = EventBus.getDefault().getStickyEvent(SquadUpdateEvent.class).getSquad().getId();
        AppDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.word_no));
        main.findViewById(R.id.layout_squad_options).performClick();
        AppDriver.idle(1000);
        assertTrue(AppDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.squad_options_share)));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertFalse(shown.isShowing() && AppDriver.visibleTexts(shown.getWindow().getDecorView()).contains(main.getString(R.string.sharing_squad_without_id_warning)));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertNotNull(chooser);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/" + id));
    }

    /**
     * A placed player's options sheet shows, below his roles, his price with its platform marks and
     * its option rows, each whole on the screen; its remove row empties his slot.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void placedPlayersOptionsRemoveHim() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.bottom_bar_title_builder));
        ViewGroup pitch = main.findViewById(R.id.builder_pitch_view);
        assertTrue(AppDriver.waitFor(() -> pitch.getChildCount() == 11, 60000));
        PlayerPitchCardLayout striker = (PlayerPitchCardLayout) pitch.getChildAt(9);
        pick(main, striker, R.id.recycler_view);

        striker.findViewById(R.id.pitch_card_view).performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BuilderPlayerOptionsDialog, 20000));
        String remove = main.getString(R.string.player_options_remove);
        Dialog sheet = AppDriver.shownSheet(BuilderPlayerOptionsDialog.class, main.getString(R.string.player_options_info),
                main.getString(R.string.builder_player_chemistry), main.getString(R.string.builder_player_evolutions),
                main.getString(R.string.builder_untradeable), remove);
        int bottom = sheet.getWindow().getDecorView().getHeight();
        for (int id : new int[] {R.id.layout_price, R.id.text_total_price, R.id.image_ps, R.id.layout_info, R.id.layout_chemistry,
                R.id.layout_evolutions, R.id.layout_toggle_untradeable, R.id.layout_remove_player}) {
            View view = sheet.findViewById(id);
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            assertTrue(main.getResources().getResourceEntryName(id) + " at " + at[1] + ", " + view.getWidth() + "x" + view.getHeight(),
                    view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[1] + view.getHeight() <= bottom);
        }
        // The position headers over the roles, and the roles, read against what the sheet draws at their corner.
        ViewGroup panel = sheet.findViewById(R.id.layout_popup);
        ViewGroup roles = sheet.findViewById(R.id.layout_roles);
        assertTrue(roles.getChildAt(0) instanceof TextView && roles.getChildAt(0).getHeight() > 0);
        Bitmap drawn = AppDriver.drawn(panel);
        for (TextView text : textViews(roles, new ArrayList<>())) {
            Rect at = new Rect(0, 0, text.getWidth(), text.getHeight());
            panel.offsetDescendantRectToMyCoords(text, at);
            int behind = drawn.getPixel(at.left, at.top);
            List<Integer> colours = new ArrayList<>(List.of(text.getCurrentTextColor()));
            if (text.getText() instanceof Spanned spanned) {
                for (ForegroundColorSpan span : spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class)) {
                    colours.add(span.getForegroundColor());
                }
            }
            for (int colour : colours) {
                assertTrue(text.getText() + " in " + Integer.toHexString(colour) + " on " + Integer.toHexString(behind),
                        AppDriver.contrast(ColorUtils.compositeColors(colour, behind), behind) >= 3);
            }
        }
        AppDriver.screenshot(main, new File("target/screen-builder-player-options.png"), sheet);

        assertTrue(AppDriver.tap(sheet.findViewById(R.id.layout_popup), remove));
        assertTrue(AppDriver.waitFor(() -> striker.getPlayer() == null && !sheet.isShowing(), 10000));
        assertNull(EventBus.getDefault().getStickyEvent(SquadUpdateEvent.class).getSquad().getPlayerToCardsMap().get("cardlid10"));
        // The slot draws as an empty one does.
        assertTrue(AppDriver.drawn(striker.findViewById(R.id.pitch_card_view)).sameAs(AppDriver.drawn(pitch.getChildAt(8).findViewById(R.id.pitch_card_view))));
    }

    /**
     * The Options sheet's Save does what the header's save icon does: signed out it asks to log in,
     * an empty squad it refuses, and a squad with a player it saves under a name, listed in My squads.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void optionsSaveSavesTheSquad() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        assertFalse(FbApplication.getDataController().isLoggedIn());
        AppDriver.open(main, main.getString(R.string.bottom_bar_title_builder));
        ViewGroup pitch = main.findViewById(R.id.builder_pitch_view);
        assertTrue(AppDriver.waitFor(() -> pitch.getChildCount() == 11, 60000));

        optionsRow(main, main.getString(R.string.word_save));
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginDialog && ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertTrue(AppDriver.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(main.getString(R.string.evolution_hub_have_to_login)));
        AppDriver.signInAsGuest();
        assertTrue(AppDriver.waitFor(() -> FbApplication.getDataController().isLoggedIn(), 10000));

        optionsRow(main, main.getString(R.string.word_save));
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof Toast24Dialog && ShadowDialog.getLatestDialog().isShowing()
                && AppDriver.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(main.getString(R.string.cant_save_empty_squad)), 10000));

        pick(main, (PlayerPitchCardLayout) pitch.getChildAt(9), R.id.recycler_view);
        optionsRow(main, main.getString(R.string.word_save));
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edit_text)).setText("Options Saturday XI");
        assertTrue(AppDriver.tap(name.getWindow().getDecorView(), main.getString(R.string.word_save)));
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TacticsNudgeDialog && ShadowDialog.getLatestDialog().isShowing(), 10000));
        AppDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.word_no));
        AppDriver.open(main, main.getString(R.string.side_menu_profile));
        AppDriver.open(main, main.getString(R.string.drawer_my_squads));
        RecyclerView mine = main.getCurrentFragment().getView().findViewById(R.id.my_squads_list);
        assertTrue(AppDriver.visibleTexts(main.getWindow().getDecorView()).toString(), AppDriver.waitFor(() -> AppDriver.rowWith(mine, "Options Saturday XI") != null, 10000));
    }

    /**
     * A squad saved on PlayStation, reopened from My squads once PC is picked in Settings: the
     * Options sheet's Refresh prices opens no chooser and brings the header's price to the squad's
     * PC price, the one its My squads row shows.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void optionsRefreshPricesShowsThePickedPlatformsPrice() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        assertTrue(AppDriver.waitFor(() -> main.findViewById(R.id.ps4_btn_layout) != null, 5000));
        main.findViewById(R.id.ps4_btn_layout).performClick();
        AppDriver.signInAsGuest();
        assertTrue(AppDriver.waitFor(() -> FbApplication.getDataController().isLoggedIn(), 10000));
        AppDriver.open(main, main.getString(R.string.bottom_bar_title_builder));
        ViewGroup pitch = main.findViewById(R.id.builder_pitch_view);
        assertTrue(AppDriver.waitFor(() -> pitch.getChildCount() == 11, 60000));
        pick(main, (PlayerPitchCardLayout) pitch.getChildAt(9), R.id.recycler_view);
        pick(main, (PlayerPitchCardLayout) pitch.getChildAt(8), R.id.search_results_list);
        main.findViewById(R.id.image_save).performClick();
        AppDriver.idle(1000);
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edit_text)).setText("Bars Weekend XI");
        assertTrue(AppDriver.tap(name.getWindow().getDecorView(), main.getString(R.string.word_save)));
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TacticsNudgeDialog && ShadowDialog.getLatestDialog().isShowing(), 10000));
        AppDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.word_no));

        AppDriver.pickPlatform(main, main.getString(R.string.platform_title_pc));
        AppDriver.idle(1000);

        AppDriver.open(main, main.getString(R.string.side_menu_profile));
        AppDriver.open(main, main.getString(R.string.drawer_my_squads));
        RecyclerView mine = main.getCurrentFragment().getView().findViewById(R.id.my_squads_list);
        View[] row = new View[1];
        assertTrue(AppDriver.waitFor(() -> (row[0] = AppDriver.rowWith(mine, "Bars Weekend XI")) != null, 10000));
        String pcPrice = ((TextView) row[0].findViewById(R.id.text_price)).getText().toString();
        assertTrue(AppDriver.tapRow(row[0]));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof BuilderFragment
                && ((ViewGroup) main.findViewById(R.id.builder_pitch_view)).getChildCount() == 11
                && ((PlayerPitchCardLayout) ((ViewGroup) main.findViewById(R.id.builder_pitch_view)).getChildAt(9)).getPlayer() != null, 10000));
        TextView price = main.findViewById(R.id.squad_price_value);
        AppDriver.idle(1000);
        assertFalse(pcPrice + " before the refresh", pcPrice.contentEquals(price.getText()));

        while (shadowOf(main).getNextStartedActivity() != null) {
            // Only what the refresh starts is looked at.
        }
        optionsRow(main, main.getString(R.string.squad_options_refresh_prices));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(price.getText() + " for " + pcPrice, AppDriver.waitFor(() -> pcPrice.contentEquals(price.getText()), 10000));
        assertTrue(price.isShown() && price.getWidth() > 0);
        AppDriver.screenshot(main, new File("target/screen-builder-refresh-prices.png"));
    }

    /** Opens the builder's Options sheet and taps its row with this label. */
    private static void optionsRow(GlobalActivity main, String label) {
        main.findViewById(R.id.layout_squad_options).performClick();
        AppDriver.idle(1000);
        assertTrue(label, AppDriver.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label));
        AppDriver.idle(1000);
    }

    /**
     * Taps the empty slot and picks the first player its picker lists (list: the picker's list it
     * opens on); back on the builder, he stands in the slot.
     */
    private static void pick(GlobalActivity main, PlayerPitchCardLayout slot, int list) throws Exception {
        slot.findViewById(R.id.pitch_card_view).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SelectPlayerTabsFragment, 60000));
        RecyclerView players = main.getCurrentFragment().getView().findViewById(list);
        View[] first = new View[1];
        assertTrue(AppDriver.waitFor(() -> (first[0] = firstPlayerRow(players)) != null, 60000));
        AppDriver.tapRow(first[0]);
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof BuilderFragment && slot.getPlayer() != null, 60000));
    }

    /** The first shown player row: the whole list's first player after its headers, or Recommended's first row. */
    private static View firstPlayerRow(RecyclerView list) {
        ItemListAdapter adapter = (ItemListAdapter) list.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return null;
        }
        int row = 0;
        if (list.getId() == R.id.recycler_view) {
            while (row < adapter.getItemCount() - 1 && !(adapter.getItem(row) instanceof PlayersListFirstItem)) {
                row++;
            }
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        return holder == null ? null : holder.itemView;
    }


    /** The shown text views in a view, in layout order. */
    private static List<TextView> textViews(View view, List<TextView> found) {
        if (view instanceof TextView && view.isShown() && view.getWidth() > 0 && ((TextView) view).length() > 0) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** In 4-2-3-1 and 3-5-2 the lines stand apart: no card on the pitch covers another. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void noCardCoversAnother() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.bottom_bar_title_builder));
        ViewGroup pitch = main.findViewById(R.id.builder_pitch_view);
        assertTrue(AppDriver.waitFor(() -> pitch.getChildCount() == 11, 60000));
        TextView formation = main.findViewById(R.id.squad_header_chosen_formation);
        for (String name : new String[] {"4-2-3-1", "3-5-2"}) {
            formation.performClick();
            AppDriver.idle(1000);
            assertTrue(AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_formations), name));
            assertTrue(AppDriver.waitFor(() -> name.contentEquals(formation.getText()), 10000));
            AppDriver.idle(1000);
            List<Rect> cards = new ArrayList<>();
            for (int i = 0; i < pitch.getChildCount(); i++) {
                View card = pitch.getChildAt(i).findViewById(R.id.pitch_card_view);
                int[] at = new int[2];
                card.getLocationOnScreen(at);
                Rect rect = new Rect(at[0], at[1], at[0] + card.getWidth(), at[1] + card.getHeight());
                assertTrue(card.isShown() && !rect.isEmpty());
                for (Rect other : cards) {
                    assertFalse(name + ": " + rect + " covers " + other, Rect.intersects(rect, other));
                }
                cards.add(rect);
            }
        }
    }

    /** The manager picker, opened over the app, lists the year's managers from the server. */
    @Test
    public void managerPickerListsTheManagers() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        ManagerDialog dialog = new ManagerDialog(main);
        dialog.show();
        RecyclerView grid = dialog.findViewById(R.id.recycler_view);
        assertTrue(AppDriver.waitFor(() -> grid.getAdapter().getItemCount() > 0, 10000));
    }

    /** The squad summary opens over the app. */
    @Test
    public void squadSummaryOpens() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        SquadSummaryDialog dialog = new SquadSummaryDialog(main);
        dialog.show();
        assertTrue(dialog.isShowing() && dialog.findViewById(R.id.squad_rating_value) != null);
    }
}

package com.renvevan.mvp.card_creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.card_creator.history.CardCreatorHistoryFragment;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.core.CardCreatorEntry;
import app.core.PreferencesManager;

/**
 * Job 32, the card creator: a user picks a player for the empty card, renames him and types a
 * rating and position; the card shows them and draws. Download shares the rendered card as a PNG;
 * once the share returns the card is saved, the history lists it, and deleting it there removes
 * it from the store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardCreatorTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** FileProvider keeps its roots in a static map, but each test's app has a new data folder. */
    @Before
    public void forgetSharedRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void designSaveAndShare() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.card_creator_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CardCreatorFragment, 60000));
        View screen = main.getCurrentFragment().getView();
        GenerationsPitchCardView card = screen.findViewById(R.id.player_card);

        // The empty card opens the player search; the first hit goes on the card.
        click(screen.findViewById(R.id.image_empty_card));
        Dialog search = showingDialog();
        ((EditText) search.findViewById(R.id.edit_search)).setText("Hugo");
        RecyclerView hits = search.findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> AppDriver.visibleTexts(hits).contains("Brask"), 60000));
        tap(hits, "Brask");
        assertTrue(AppDriver.waitFor(() -> card.getPlayer() != null && card.getWidth() > 0 && card.getHeight() > 0, 60000));

        // Name, then rating and position, each through its dialog.
        click(screen.findViewById(R.id.image_player));
        Dialog player = showingDialog();
        ((EditText) player.findViewById(R.id.edit_name)).setText("Tester");
        click(player.findViewById(R.id.text_apply));
        AppDriver.idle(500);
        click(screen.findViewById(R.id.image_stats));
        Dialog stats = showingDialog();
        ((EditText) stats.findViewById(R.id.edit_rating)).setText("99");
        ((EditText) stats.findViewById(R.id.edit_position)).setText("ST");
        click(stats.findViewById(R.id.text_apply));
        assertTrue(AppDriver.waitFor(() -> "99".equals(card.getPlayer().getRating()), 60000));
        SearchPlayer shown = card.getPlayer();
        assertEquals("Tester", shown.getCommonName());
        assertEquals("ST", shown.getPosition());
        assertTrue("the card draws", hasInk(draw(card)));

        // Download: the rendered card is shared as a PNG through the chooser.
        click(screen.findViewById(R.id.text_download));
        AppDriver.idle(500);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // the provider's URI names the PNG the share wrote under the cache's images folder
        assertEquals("card.png", image.getLastPathSegment());
        byte[] png = Files.readAllBytes(new File(main.getCacheDir(), "images/card.png").toPath());
        assertTrue("the shared image shows the card", hasInk(BitmapFactory.decodeByteArray(png, 0, png.length)));

        // Back from the share sheet the card is saved to the history.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, null);
        AppDriver.idle(500);
        List<CardCreatorEntry> history = PreferencesManager.getCardCreatorHistory();
        assertEquals(1, history.size());
        assertEquals("Tester", history.get(0).getDisplayedPlayer().getCommonName());
        assertEquals("99", history.get(0).getDisplayedPlayer().getRating());

        // The history lists it; deleting it there removes it from the store.
        click(screen.findViewById(R.id.image_history));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CardCreatorHistoryFragment, 60000));
        RecyclerView saved = main.getCurrentFragment().getView().findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> saved.getChildCount() == 1, 60000));
        GenerationsPitchCardView savedCard = saved.getChildAt(0).findViewById(R.id.player_card);
        assertEquals("Tester", savedCard.getPlayer().getCommonName());
        click(saved.getChildAt(0).findViewById(R.id.image_delete));
        assertTrue(AppDriver.waitFor(() -> PreferencesManager.getCardCreatorHistory().isEmpty() && saved.getChildCount() == 0, 60000));
    }

    /**
     * Two saved cards of one player: deleting the older one in the history leaves the newer one
     * listed, the one that the store keeps.
     */
    @Test
    public void deletingOneOfTwoCardsOfAPlayerLeavesTheOther() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.card_creator_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CardCreatorFragment, 60000));
        View screen = main.getCurrentFragment().getView();
        GenerationsPitchCardView card = screen.findViewById(R.id.player_card);
        click(screen.findViewById(R.id.image_empty_card));
        Dialog search = showingDialog();
        ((EditText) search.findViewById(R.id.edit_search)).setText("Hugo");
        RecyclerView hits = search.findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> AppDriver.visibleTexts(hits).contains("Brask"), 60000));
        tap(hits, "Brask");
        assertTrue(AppDriver.waitFor(() -> card.getPlayer() != null && card.getWidth() > 0 && card.getHeight() > 0, 60000));

        // The card is saved with rating 99, then again with rating 88.
        for (String rating : new String[]{"99", "88"}) {
            click(screen.findViewById(R.id.image_stats));
            Dialog stats = showingDialog();
            ((EditText) stats.findViewById(R.id.edit_rating)).setText(rating);
            ((EditText) stats.findViewById(R.id.edit_position)).setText("ST");
            click(stats.findViewById(R.id.text_apply));
            assertTrue(AppDriver.waitFor(() -> rating.equals(card.getPlayer().getRating()), 60000));
            click(screen.findViewById(R.id.text_download));
            AppDriver.idle(500);
            shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);
            AppDriver.idle(500);
        }
        assertEquals(2, PreferencesManager.getCardCreatorHistory().size());

        // Newest first: deleting the second row (99) leaves the 88 card, in the list and the store.
        click(screen.findViewById(R.id.image_history));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CardCreatorHistoryFragment, 60000));
        RecyclerView saved = main.getCurrentFragment().getView().findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> saved.getChildCount() == 2, 60000));
        View older = saved.getChildAt(1);
        assertEquals("99", ((GenerationsPitchCardView) older.findViewById(R.id.player_card)).getPlayer().getRating());
        click(older.findViewById(R.id.image_delete));
        assertTrue(AppDriver.waitFor(() -> PreferencesManager.getCardCreatorHistory().size() == 1 && saved.getChildCount() == 1, 60000));
        assertEquals("88", PreferencesManager.getCardCreatorHistory().get(0).getDisplayedPlayer().getRating());
        assertEquals("88", ((GenerationsPitchCardView) saved.getChildAt(0).findViewById(R.id.player_card)).getPlayer().getRating());
    }

    /**
     * Cosmetics: the club hide is applied; hiding league and nation too turns the "all" switch on,
     * and reset brings back the applied state, the club alone hidden.
     */
    @Test
    public void cosmeticsResetKeepsTheAppliedClubHide() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.open(main, main.getString(R.string.card_creator_title));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof CardCreatorFragment, 60000));
        View screen = main.getCurrentFragment().getView();
        GenerationsPitchCardView card = screen.findViewById(R.id.player_card);
        click(screen.findViewById(R.id.image_empty_card));
        Dialog search = showingDialog();
        ((EditText) search.findViewById(R.id.edit_search)).setText("Hugo");
        RecyclerView hits = search.findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> AppDriver.visibleTexts(hits).contains("Brask"), 60000));
        tap(hits, "Brask");
        assertTrue(AppDriver.waitFor(() -> card.getPlayer() != null && card.getWidth() > 0 && card.getHeight() > 0, 60000));

        click(screen.findViewById(R.id.image_cosmetics));
        Dialog cosmetics = showingDialog();
        click(cosmetics.findViewById(R.id.layout_club_to_hide));
        click(cosmetics.findViewById(R.id.text_apply));
        assertTrue(AppDriver.waitFor(() -> !cosmetics.isShowing(), 60000));

        click(screen.findViewById(R.id.image_cosmetics));
        Dialog again = showingDialog();
        assertTrue(again.findViewById(R.id.layout_club_to_hide).isSelected());
        click(again.findViewById(R.id.layout_league_to_hide));
        click(again.findViewById(R.id.layout_nation_to_hide));
        click(again.findViewById(R.id.text_reset));
        assertTrue("the applied club hide stays", again.findViewById(R.id.layout_club_to_hide).isSelected());
        assertFalse(again.findViewById(R.id.layout_league_to_hide).isSelected());
        assertFalse(again.findViewById(R.id.layout_nation_to_hide).isSelected());
    }

    /** A tap, then the frames after it (ButterKnife's click debounce clears on the next frame). */
    private static void click(View view) {
        view.performClick();
        AppDriver.idle(300);
    }

    /** Taps the first clickable view showing this text, or its clickable ancestor. */
    private static void tap(View root, String label) {
        View view = find(root, label);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static View find(View view, String label) {
        if (view instanceof android.widget.TextView && label.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Dialog showingDialog() throws InterruptedException {
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 60000));
        return ShadowDialog.getLatestDialog();
    }

    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Whether the picture has pixels of more than one colour. */
    private static boolean hasInk(Bitmap bitmap) {
        assertNotNull(bitmap);
        int first = bitmap.getPixel(0, 0);
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                if (bitmap.getPixel(x, y) != first) {
                    return true;
                }
            }
        }
        return false;
    }
}

/*
 * Builds several of the app's views and dialogs directly, on a bare AppCompatActivity or on the
 * Screen subclass of DialogContext, and checks what they show. Native graphics mode lets the
 * BorderTextView test read real pixels. The two slide-edit tests share one helper. It lowers
 * Build.VERSION.SDK_INT only while the dialog is shown, then taps one arrow, confirms, and returns
 * the value the listener received.
 */
package com.renvevan.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.R;
import com.renvevan.mvp.card_generator.dialogs.version_backend_assets.VersionDialog_backendAssets;
import com.renvevan.mvp.common.dialogs.slide_edit.SlideEditDialog;
import com.renvevan.mvp.player.generations.PlayerGenerationsDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import app.core.DialogContext;
import app.core.DialogEventHandler;
import app.core.PlayerRole;
import shared.GenerationGroup;
import shared.PlayerItem;

/**
 * The app's own small views and dialogs, as a layout or a screen's code makes them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommonUiViewsTest {

    @Test
    public void outlineTextFromTheLayoutDrawsBeforeSetText() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The text comes only from the btvText attribute in the attribute set, so the check covers
        // text read from a layout, not text given through setText.
        BorderTextView view = new BorderTextView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.btvText, "87").build());
        view.layout(0, 0, 200, 100);
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int drawn = 0;
        // Counts pixels whose alpha byte, the top 8 bits of the ARGB value, is non-zero. The new
        // bitmap starts fully transparent, so any count above zero means the outline was drawn.
        for (int y = 0; y < 100; y++) for (int x = 0; x < 200; x++) if ((bitmap.getPixel(x, y) >>> 24) != 0) drawn++;
        assertTrue("outline drawn, pixels: " + drawn, drawn > 0);
        // A view made with a null attribute set has no text and must still draw without throwing;
        // nothing is asserted on it.
        new BorderTextView(activity, null).draw(new Canvas(bitmap));
    }

    @Test
    public void roleViewShowsTheRoleName() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EvolutionRoleView view = new EvolutionRoleView(activity);
        view.setRole(new PlayerRole("FB", "Fullback", "+", "LB"));
        assertEquals("Fullback", view.text.getText().toString());
    }

    /** A screen of the app, as the dialogs that take a DialogContext open over. */
    public static class Screen extends DialogContext {
    }

    @Test
    public void backendAssetsPickerListsTheYearsCardDesigns() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VersionDialog_backendAssets dialog = new VersionDialog_backendAssets(activity);
        dialog.show();
        assertTrue(((RecyclerView) dialog.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void generationsDialogListsTheGivenYear() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<PlayerItem> players = new ArrayList<>();
        // All four players share one name, which the dialog's title is expected to use.
        for (String name : Arrays.asList("Ann Lee", "Ann Lee", "Ann Lee", "Ann Lee")) {
            PlayerItem player = new PlayerItem();
            player.setPlayerName(name);
            players.add(player);
        }
        GenerationGroup year = new GenerationGroup();
        year.setYear("24");
        year.setPlayers(players);
        PlayerGenerationsDialog dialog = new PlayerGenerationsDialog(activity, Collections.singletonList(year));
        dialog.show();
        assertEquals("Ann Lee generations", ((TextView) dialog.findViewById(R.id.text_title)).getText().toString());
        // The year's header and its rows of three and one cards.
        assertEquals(3, ((RecyclerView) dialog.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** On a device below API 26, a stat at 99 of 10..99 stepped up still reports 99. */
    @Test
    public void slideEditBelowApi26KeepsTheMaximum() {
        assertEquals(99, slideEditBelowApi26(99, R.id.image_up));
    }

    /** On a device below API 26, a stat at 10 of 10..99 stepped down still reports 10. */
    @Test
    public void slideEditBelowApi26KeepsTheMinimum() {
        assertEquals(10, slideEditBelowApi26(10, R.id.image_down));
    }

    private int slideEditBelowApi26(int value, int arrow) {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // Starts at -1, outside 10..99, so a listener that is never called fails both assertions.
        int[] reported = {-1};
        SlideEditDialog dialog = new SlideEditDialog(screen, "Pace", "OK", "Cancel", 10, 99, value, new DialogEventHandler.IndexListener() {
            @Override
            public void onIndexSelected(int index) {
                reported[0] = index;
            }

            @Override
            public void onNone() {
            }
        });
        int sdk = Build.VERSION.SDK_INT;
        // N_MR1 is API 25. The saved level is put back in finally, so later code and tests see the
        // real level even if show throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            dialog.show();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The tap comes after the level is restored, so only show ran under API 25.
        dialog.findViewById(arrow).performClick();
        // The positive button's handler, called directly: its tap listener drops taps in the
        // tests that follow until the main thread has run.
        dialog.onPositive();
        return reported[0];
    }
}

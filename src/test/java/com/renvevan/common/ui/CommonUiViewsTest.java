package com.renvevan.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.R;
import com.renvevan.mvp.card_generator.dialogs.version_backend_assets.VersionDialog_backendAssets;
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
        BorderTextView view = new BorderTextView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.btvText, "87").build());
        view.layout(0, 0, 200, 100);
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int drawn = 0;
        for (int y = 0; y < 100; y++) for (int x = 0; x < 200; x++) if ((bitmap.getPixel(x, y) >>> 24) != 0) drawn++;
        assertTrue("outline drawn, pixels: " + drawn, drawn > 0);
        new BorderTextView(activity, null).draw(new Canvas(bitmap));
    }

    @Test
    public void roleViewShowsTheRoleName() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EvolutionRoleView view = new EvolutionRoleView(activity);
        view.setRole(new PlayerRole("FB", "Fullback", "+", "LB"));
        assertEquals("Fullback", view.text.getText().toString());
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
}

/*
 * Checks, under Robolectric and against the server that AppDriver starts once for the class, that
 * registering an AddPlayerEvent opens an AddPlayerDialog. The dialog's grid must fill from the
 * server, and a click on its first row must hand that row's SearchPlayer to the callback carried
 * by the event.
 */
package com.renvevan.common.add_player;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import app.core.AddPlayerEvent;
import app.core.AppServices;
import app.core.RenvevanUrls;

/**
 * The add-player dialog, asked for as the squad builder asks for it, lists the server's players
 * and hands the one tapped to the screen that asked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AddPlayerDialogTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void tappedPlayerGoesToTheScreenThatAsked() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        // The event's callback is picked::set, so whatever the dialog hands back lands here and
        // can be read after the click.
        AtomicReference<SearchPlayer> picked = new AtomicReference<>();

        AppServices.register(new AddPlayerEvent(986, RenvevanUrls.getVersion(), picked::set));
        AppDriver.idle(500);
        // getLatestDialog returns the dialog shown most recently, which is why the idle above
        // comes first.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AddPlayerDialog);
        RecyclerView grid = dialog.findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> grid.getAdapter().getItemCount() > 0, 10000));
        // A RecyclerView that has never been measured and laid out holds no view holders, so
        // without these two calls findViewHolderForAdapterPosition(0) would return null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_main).performClick();

        assertNotNull(picked.get());
        assertNotNull(picked.get().getId());
    }
}

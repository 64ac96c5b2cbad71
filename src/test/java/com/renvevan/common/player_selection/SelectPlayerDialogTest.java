/*
 * Checks the player picker end to end. After AppDriver launches the app and passes the agreement,
 * registering a SelectPlayerEvent makes the main activity show CommonSelectPlayerDialogFragment,
 * which the test finds by its class name used as a tag. Typing a name fills the results list from
 * the server, and tapping the first row must remove the picker.
 */
package com.renvevan.common.player_selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.AppServices;
import app.core.SelectPlayerEvent;

/**
 * The player picker dialog: a typed name lists the server's players, and the one tapped goes to
 * the screen that asked (here a card slot), which closes the picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SelectPlayerDialogTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /**
     * Gives null when no fragment carries that tag, which the last assertion accepts as closed.
     */
    private static CommonSelectPlayerDialogFragment picker(GlobalActivity main) {
        return (CommonSelectPlayerDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(CommonSelectPlayerDialogFragment.class.getName());
    }

    @Test
    public void typedNameListsPlayersAndTheTappedOneClosesThePicker() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());

        AppServices.register(new SelectPlayerEvent());
        AppDriver.idle(1000);
        CommonSelectPlayerDialogFragment picker = picker(main);
        assertNotNull(picker);
        assertEquals(main.getString(R.string.sbc_select_player_title),
                ((TextView) picker.getView().findViewById(R.id.text_title)).getText().toString());

        ((EditText) picker.getView().findViewById(R.id.search_panel_value)).setText("Hugo");
        RecyclerView results = picker.getView().findViewById(R.id.search_results_list);
        // Polls for up to ten seconds, because the adapter may be unset or empty until the search
        // answers.
        assertTrue(AppDriver.waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0, 10000));
        FbApplication.getInstance().setCurrentScreen(792);
        // The list has not been laid out in the test. Without a measure and a 1080 by 1920 layout,
        // no view holder exists for position 0 and the lookup below would give null.
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_main).performClick();
        AppDriver.idle(1000);

        // Either outcome counts as closed: the fragment is gone from the manager, or it is still
        // found but no longer added.
        assertTrue(picker(main) == null || !picker(main).isAdded());
    }
}

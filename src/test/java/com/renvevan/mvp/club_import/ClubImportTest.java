package com.renvevan.mvp.club_import;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.profile.ProfileFragment;
import com.renvevan.mvp.settings.dialogs.login.LoginDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppServices;
import app.core.DataWrapper;
import app.core.ShowLoginEvent;
import app.core.SquadImportPresenter;

/**
 * Job 29, club import: the profile's club card opens the imported club, whose squad shows on its
 * pitch line by line; a user signed in through EA starts an import; the server reports it
 * importing, and the status the presenter polls next says it is done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ClubImportTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static boolean hasStatus(List<DataWrapper> results, String status) {
        for (DataWrapper w : results) {
            if (w != null && w.getData() != null && status.equals(w.getData().getStatus())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void profileClubCardOpensTheClubWithItsSquad() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.signInAsGuest();
        assertTrue(AppDriver.waitFor(() -> FbApplication.getInstance().isLoggedIn(), 10000));
        AppDriver.open(main, main.getString(R.string.side_menu_profile));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ProfileFragment, 5000));
        View profile = main.getCurrentFragment().getView();
        TextView club = profile.findViewById(R.id.text_ea_club_name);
        assertTrue(AppDriver.waitFor(() -> club.isShown() && club.getText().length() > 0, 10000));

        assertTrue(AppDriver.tap(profile, club.getText().toString()));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ClubImportTabsFragment, 5000));
        View screen = main.getCurrentFragment().getView();
        assertTrue(AppDriver.visibleTexts(screen).contains(club.getText().toString()));
        // The best eleven: forwards, midfielders and defenders each on their line of the pitch.
        ViewGroup attack = screen.findViewById(R.id.layout_squad_players_attack);
        ViewGroup middle = screen.findViewById(R.id.layout_squad_players_middle);
        ViewGroup defence = screen.findViewById(R.id.layout_squad_players_defence);
        assertTrue(AppDriver.waitFor(() -> attack.getChildCount() + middle.getChildCount() + defence.getChildCount() == 11, 10000));
        assertTrue(attack.getHeight() > 0 && middle.getHeight() > 0);
    }

    @Test
    public void importRunsUntilTheServerReportsItDone() throws Exception {
        AppDriver.acceptAndEnter(AppDriver.launch());
        AppServices.register(new ShowLoginEvent("Login"));
        AppDriver.idle(1000);
        LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.layout_login_with_ea).performClick();
        AppDriver.idle(500);
        dialog.showMessage("ea-demo");
        assertTrue(AppDriver.waitFor(() -> FbApplication.getInstance().isLoggedIn(), 10000));

        List<DataWrapper> results = new ArrayList<>();
        SquadImportPresenter presenter = new SquadImportPresenter();
        presenter.setView(results::add);
        presenter.startImport();
        assertTrue(AppDriver.waitFor(() -> hasStatus(results, "IMPORTING"), 10000));
        assertTrue(AppDriver.waitFor(() -> hasStatus(results, "WAITING"), 15000));
        presenter.unregisterScreen();
    }
}

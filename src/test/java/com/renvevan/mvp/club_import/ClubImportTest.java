package com.renvevan.mvp.club_import;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.builder.BuilderFragment;
import com.renvevan.mvp.cardview.player.PlayerPitchCardLayout;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.renvevan.mvp.profile.ProfileFragment;
import com.renvevan.mvp.settings.dialogs.login.LoginDialog;

import java.io.InputStreamReader;
import java.net.URL;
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
 * pitch line by line, with its cards counted by kind, its players and insights in their tabs, and
 * its squad opening in the builder with a keeper in goal; a user signed in through EA starts an
 * import; the server reports it importing, and the status the presenter polls next says it is done.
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

        // The club's cards counted by kind, as the server counts them.
        JsonObject cards;
        try (InputStreamReader in = new InputStreamReader(new URL(System.getProperty("renvevan.server")
                + "/app/api/27/users/guest/club").openStream())) {
            cards = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("cards");
        }
        List<String> counts = new ArrayList<>();
        for (String kind : new String[]{"bronze", "silver", "gold", "special"}) {
            counts.add(cards.get(kind).getAsString());
        }
        assertTrue(AppDriver.waitFor(() -> counts.equals(List.of(text(screen, R.id.text_card_1), text(screen, R.id.text_card_2),
                text(screen, R.id.text_card_3), text(screen, R.id.text_card_4))), 10000));

        // The Players and Insights tabs list the club's players and what stands out about them.
        assertTrue(AppDriver.tap(screen, main.getString(R.string.ea_club_import_tab_players)));
        assertTrue(AppDriver.waitFor(() -> {
            GenerationsPitchCardView card = firstRow(main, 1) == null ? null : firstRow(main, 1).findViewById(R.id.player_card);
            return card != null && card.getWidth() > 0 && card.getPlayer() != null && card.getPlayer().getPlayerName() != null;
        }, 10000));
        assertTrue(AppDriver.tap(screen, main.getString(R.string.ea_club_import_tab_insights)));
        assertTrue(AppDriver.waitFor(() -> firstRow(main, 2) != null && !AppDriver.visibleTexts(firstRow(main, 2)).isEmpty(), 10000));

        // The imported squad opens in the builder with a keeper in goal.
        assertTrue(AppDriver.tap(screen, main.getString(R.string.ea_club_import_tab_club)));
        screen.findViewById(R.id.view_squad_cover).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof BuilderFragment, 5000));
        ViewGroup pitch = main.findViewById(R.id.builder_pitch_view);
        assertTrue(AppDriver.waitFor(() -> pitch.getChildCount() == 11 && ((PlayerPitchCardLayout) pitch.getChildAt(0)).getPlayer() != null, 10000));
        // The goal slot (its label GK, with the keeper's role) shows the card of a keeper.
        PlayerPitchCardLayout goal = (PlayerPitchCardLayout) pitch.getChildAt(0);
        assertTrue(AppDriver.visibleTexts(goal).toString(), AppDriver.visibleTexts(goal).stream().anyMatch(t -> t.startsWith("GK")));
        View card = goal.findViewById(R.id.pitch_card_view);
        assertTrue(card.isShown() && card.getWidth() > 0 && card.getHeight() > 0);
        assertEquals("GK", goal.getPlayer().getPosition());
    }

    /** An insight whose stat value is of no kind the row knows shows no coins icon and no meta rating. */
    @Test
    public void insightWithAPlainStatValueShowsNoCoinsOrRating() throws Exception {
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
        assertTrue(AppDriver.tap(main.getCurrentFragment().getView(), main.getString(R.string.ea_club_import_tab_insights)));
        assertTrue(AppDriver.waitFor(() -> firstRow(main, 2) != null && firstRow(main, 2).findViewById(R.id.image_coins) != null, 10000));
        View row = firstRow(main, 2);
        assertFalse(row.findViewById(R.id.image_coins).isShown());
        assertFalse(row.findViewById(R.id.layout_meta_rating).isShown());
    }

    private static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** The first row the list of the page at this index of the club's tabs shows, or null. */
    private static View firstRow(GlobalActivity main, int page) {
        Fragment tab = main.getCurrentFragment().getChildFragmentManager().findFragmentByTag("f" + page);
        RecyclerView list = tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.recycler);
        return list != null && list.isShown() && list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0 ? list.getChildAt(0) : null;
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

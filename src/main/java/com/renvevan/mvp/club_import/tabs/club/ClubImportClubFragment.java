/*
 * Shows a club's squad on a pitch in three lines, along with the club name, formation and tactics,
 * import time and date, and a list of events. onCreate builds the list adapter. onCreateView then
 * binds the views, attaches the presenter and asks it to load the squad, and results come back
 * through the ClubSquadView methods bindSquad and showItems. bindSquad needs measured views, so
 * before layout it reposts itself through bindSquadWhenAttached. Players are split into lines by
 * groupPlayersByLine, and each becomes a PlayerPitchCardLayout sized from the background width.
 */
package com.renvevan.mvp.club_import.tabs.club;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.Card;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.mvp.cardview.player.BuilderPlayerCardPresenter;
import com.renvevan.mvp.cardview.player.PlayerPitchCardLayout;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import core.ClubImportEvent;
import app.core.Countable;
import app.core.FeatureFlags2;
import app.core.RenvevanUrls;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import core.PlayerGroups;
import app.core.ScreenEvent;
import app.core.ClubImportClubPresenter;
import app.core.ClubSquadView;
import app.core.ViewUtils3;

public class ClubImportClubFragment extends BaseFragment implements ClubSquadView {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_squad)
    ConstraintLayout layoutSquad;
    @Bind(R.id.image_squad_bg)
    ImageView imageSquadBg;
    @Bind(R.id.layout_squad_players_attack)
    ViewGroup layoutSquadPlayersAttack;
    @Bind(R.id.layout_squad_players_middle)
    ViewGroup layoutSquadPlayersMiddle;
    @Bind(R.id.layout_squad_players_defence)
    ViewGroup layoutSquadPlayersDefence;

    @Bind(R.id.text_formation)
    TextView textFormation;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.view_squad_cover)
    View viewSquadCover;

    @Bind(R.id.icon_tactics)
    ImageView imageTactics;
    @Bind(R.id.text_ea_club_name)
    TextView textEaClubName;
    @Bind(R.id.text_ea_club_import_time)
    TextView textEaClubImportTime;
    @Bind(R.id.text_ea_club_import_date)
    TextView textEaClubImportDate;

    @Getter
    private ClubImportClubPresenter presenter = new ClubImportClubPresenter();
    /**
     * Created in onCreate, which runs before onCreateView, so the adapter already exists when
     * setupRecycler installs it.
     */
    private ItemListAdapter adapter;

    private void setupRecycler() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }


    public static ClubImportClubFragment newInstance() {
        Bundle args = new Bundle();
        ClubImportClubFragment fragment = new ClubImportClubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }


    @Override
    public void bindSquad(Squad squad, String importTime) {
        // With no squad or no player map, nothing is drawn and any earlier pitch stays on screen.
        if (squad == null || squad.getPlayerToCardsMap() == null)
            return;
        // Views are not measured yet; retry once layout has run.
        if (imageSquadBg.getWidth() == 0 || layoutMain.getWidth() == 0 || layoutMain.getHeight() == 0) {
            // Posting to layoutMain runs the retry after the current layout pass. If the sizes are
            // still zero when it runs, this branch posts again.
            layoutMain.post(() -> bindSquadWhenAttached(squad, importTime));
            return;
        }
        if (imageSquadBg.getDrawable() == null) {
            imageSquadBg.setImageBitmap(FbApplication.getDataController().getAssetBitmap("bg_stadium"));
        }
        textEaClubName.setText(squad.getName());
        showImportTime(importTime);
        // Shows only the formation name when the tactics or their title are missing; otherwise it
        // shows "formation / tactics title".
        if (squad.getTactics() == null || squad.getTactics().getTitle() == null) {
            textFormation.setText(squad.getFormation().getName());
        } else {
            textFormation.setText(String.format(Locale.ENGLISH, "%s / %s", squad.getFormation().getName(), squad.getTactics().getTitle()));
        }

        // Clearing the three rows first stops repeated binds, including retries and reloads, from
        // stacking duplicate cards.
        layoutSquadPlayersAttack.removeAllViews();
        layoutSquadPlayersMiddle.removeAllViews();
        layoutSquadPlayersDefence.removeAllViews();

        // Only the first 11 recognised players are placed, taken from lineup slots 1 to 23.
        PlayerGroups playerGroups = groupPlayersByLine(squad.getPlayerToCardsMap(), 11);
        // Six cards fit across the background minus 8dp. Worked example at density 1: a 400px
        // image gives round(392 / 6) = 65px, which is under the 67px cap. A 500px image gives
        // 82px, and the cap lowers it to 67px.
        int desiredCardWidth = Math.round((imageSquadBg.getWidth() - ViewUtils3.dpToPx(8.0F)) / 6f);
        desiredCardWidth = Math.min(desiredCardWidth, ViewUtils3.dpToPx(67.0F));

        for (SearchPlayer player : playerGroups.getAttack()) {
            Card card = new Card();
            card.setPosition(player.getPosition());
            // Each card starts as a bare Card that carries only the position. It is sized from
            // layoutMain's current dimensions, and only after it is added to its row does it get
            // the player and a refresh.
            PlayerPitchCardLayout layoutPlayer = new PlayerPitchCardLayout(layoutSquadPlayersAttack.getContext(), layoutSquad, card, layoutMain.getWidth(), layoutMain.getHeight(), new BuilderPlayerCardPresenter(822));
            layoutSquadPlayersAttack.addView(layoutPlayer);
            layoutPlayer.setMainLayoutWidth(desiredCardWidth);
            layoutPlayer.setPlayer(player);
            layoutPlayer.refreshAll();
        }

        for (SearchPlayer player : playerGroups.getMiddle()) {
            Card card = new Card();
            card.setPosition(player.getPosition());
            PlayerPitchCardLayout layoutPlayer = new PlayerPitchCardLayout(layoutSquadPlayersMiddle.getContext(), layoutSquad, card, layoutMain.getWidth(), layoutMain.getHeight(), new BuilderPlayerCardPresenter(822));
            layoutSquadPlayersMiddle.addView(layoutPlayer);
            layoutPlayer.setMainLayoutWidth(desiredCardWidth);
            layoutPlayer.setPlayer(player);
            layoutPlayer.refreshAll();
        }

        for (SearchPlayer player : playerGroups.getDefence()) {
            Card card = new Card();
            card.setPosition(player.getPosition());
            PlayerPitchCardLayout layoutPlayer = new PlayerPitchCardLayout(layoutSquadPlayersDefence.getContext(), layoutSquad, card, layoutMain.getWidth(), layoutMain.getHeight(), new BuilderPlayerCardPresenter(822));
            layoutSquadPlayersDefence.addView(layoutPlayer);
            layoutPlayer.setMainLayoutWidth(desiredCardWidth);
            layoutPlayer.setPlayer(player);
            layoutPlayer.refreshAll();
        }

        // These listeners capture this squad, so each bind replaces them with listeners for the
        // latest squad.
        viewSquadCover.setOnClickListener(v -> FbApplication.getInstance().getDataStore().openSquad(822, RenvevanUrls.getVersion(), squad));
        imageTactics.setOnClickListener(v -> {
            FbApplication.getInstance().getDataStore().openTactics(null, squad.getTacticsData(), true, RenvevanUrls.getVersion());
        });
    }


    // Sorts the lineup slots into defence, middle and attack, counting at most limit players.
    public PlayerGroups groupPlayersByLine(Map<String, SearchPlayer> players, Integer limit) {
        PlayerGroups playerGroups = new PlayerGroups();
        if (players == null || players.isEmpty()) return playerGroups;
        int added = 0;
        // Walks the keys cardlid1 to cardlid23 in order and stops once added reaches limit; a null
        // limit visits all 23. For example, with limit 11, slot 4 empty and every other slot
        // recognised, slots 1 to 12 are read to collect 11 players.
        for (int lineup = 1; lineup <= 23 && (limit == null || added < limit); lineup++) {
            SearchPlayer player = players.get("cardlid" + lineup);
            if (player == null || player.getPosition() == null) continue;
            // Upper-casing and trimming mean that letter case and surrounding spaces in the stored
            // position do not affect the lookup.
            String trimmedPosition = player.getPosition().toUpperCase().trim();
            // The sets are checked in the order defence, middle, attack, so a position found in
            // more than one set lands in the first match.
            if (FeatureFlags2.DEFENCE_POSITIONS.contains(trimmedPosition)) {
                playerGroups.getDefence().add(player);
            } else if (FeatureFlags2.MIDDLE_POSITIONS.contains(trimmedPosition)) {
                playerGroups.getMiddle().add(player);
            } else if (FeatureFlags2.ATTACK_POSITIONS.contains(trimmedPosition)) {
                playerGroups.getAttack().add(player);
            } else {
                // Positions found in none of the sets are skipped and do not count toward the
                // limit.
                continue;
            }
            added++;
        }
        return playerGroups;
    }

    /**
     * The presenter is attached only after onCreate has run, so adapter is non-null when this is
     * called.
     */
    @Override
    public void showItems(List<Countable> items) {
        adapter.setItems(items);
    }

    /**
     * Target of the posted retry. By the time it runs, the fragment may have been removed or lost
     * its view, and binding then would touch released views.
     */
    private void bindSquadWhenAttached(Squad squad, String importTime) {
        if (isAdded() && getView() != null) {
            bindSquad(squad, importTime);
        }
    }

    public void loadClub() {
        presenter.loadSquad(RenvevanUrls.getVersion());
    }

    /**
     * Instant.parse expects an ISO-8601 instant, such as one ending in Z, and throws
     * DateTimeParseException otherwise. Both parts use the device's time zone. A moment at 14:05
     * local time becomes "02:05pm", and the date is two-digit day, month and year separated by
     * dots.
     */
    public void showImportTime(String createdAt) {
        if (createdAt == null || createdAt.isEmpty()) return;
        Instant instant = Instant.parse(createdAt);
        String formattedTime = DateTimeFormatter.ofPattern("hh:mma", java.util.Locale.US)
                .withZone(ZoneId.systemDefault())
                .format(instant).toLowerCase(java.util.Locale.US);

        String formattedDate = DateTimeFormatter.ofPattern("dd.MM.yy", java.util.Locale.getDefault())
                .withZone(ZoneId.systemDefault())
                .format(instant);
        textEaClubImportTime.setText(formattedTime);
        textEaClubImportDate.setText(formattedDate);
    }

    @Override
    public String getTitle2() {
        return null;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Row clicks act only on ClubImportEvent items that have a club, and the club's id is
        // passed to the presenter's showNotice.
        adapter = new ItemListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                if (item instanceof ClubImportEvent) {
                    ClubImportEvent eaClubImportEvent = (ClubImportEvent) item;
                    if (eaClubImportEvent.getClub() != null) {
                        presenter.showNotice(RenvevanUrls.getVersion(), eaClubImportEvent.getClub().getId());
                    }
                }
            }
        });
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.screen_club_import_club, container, false);
        ButterKnife.bind(this, rootView);

        // Order matters here: the views must be bound before setupRecycler uses recyclerView, and
        // the presenter must be attached before loadSquad so its results have a view to reach.
        setupRecycler();
        presenter.attach(this);
        presenter.loadSquad(RenvevanUrls.getVersion());

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching stops the presenter from calling back into this fragment once its views are
        // gone.
        presenter.detach();
    }
}

/*
 * Hub tab screen with three horizontal lists filled by a TrackerHubPresenter. onCreateView
 * inflates and binds the layout and prepares the adapters. It then attaches to the presenter and
 * asks it to load versions, upgrades and recent players. The presenter answers through the
 * TrackerHubView callbacks, and each callback fills one adapter. Item taps either go to the
 * TrackerHubListener given by setListener or open a player through the application's data store.
 * The view-all controls forward to that same listener.
 */
package com.renvevan.mvp.tracker_hub.tabs.hub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.tracker_hub.TrackerHubPagerAdapter.TrackerHubListener;

import java.util.List;

import lombok.Getter;

import app.core.BaseFragment;
import app.core.CardInfo;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.Countable;
import app.core.RenvevanUrls;
import app.core.TrackerPlayer;
import app.core.TrackerHubPresenter;
import app.core.TrackerHubView;

public class TrackerHubFragment extends BaseFragment implements TrackerHubView {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler_versions)
    RecyclerView recyclerVersions;
    @Bind(R.id.recycler_upgrades)
    RecyclerView recyclerUpgrades;
    @Bind(R.id.recycler_recent_players)
    RecyclerView recyclerPlayers;

    /**
     * There is one presenter per fragment instance, created along with it and exposed through a
     * getter.
     */
    @Getter
    private TrackerHubPresenter tracker = new TrackerHubPresenter();

    /**
     * The adapters outlive the view. They are created on the first setupRecyclers and reused when
     * the view is recreated, so items already set in them stay.
     */
    private ItemListAdapter versionsAdapter;
    private ItemListAdapter upgradesAdapter;
    private ItemListAdapter playersAdapter;
    /**
     * This may be null, and every use checks it, so taps made before setListener do nothing.
     */
    private TrackerHubListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.screen_tracker_hub, container, false);
        ButterKnife.bind(this, view);

        // setupRecyclers must run before attachView and the load calls because the view callbacks
        // dereference the adapters. A presenter answer arriving while they were still null would
        // throw a NullPointerException.
        setupRecyclers();
        tracker.attachView(this);
        tracker.loadVersions();
        tracker.loadUpgrades();
        tracker.loadRecentPlayers();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tracker.destroy();
    }

    private void setupRecyclers() {
        if (versionsAdapter == null) {
            versionsAdapter = new ItemListAdapter(new ItemClickListener() {
                @Override
                public void onItemClick(Object data) {
                    // Only CardInfo items are forwarded, as filter requests. Any other type, or a
                    // tap with no listener, is ignored.
                    if (data instanceof CardInfo && listener != null) {
                        listener.onFilterRequested((CardInfo) data);
                    }
                }
            });

        }
        // The adapter is reused, but each RecyclerView gets a new horizontal, non-reversed
        // LinearLayoutManager built on the application context.
        recyclerVersions.setAdapter(versionsAdapter);
        recyclerVersions.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance(), RecyclerView.HORIZONTAL, false));

        if (upgradesAdapter == null) {
            upgradesAdapter = new ItemListAdapter(new ItemClickListener() {
                @Override
                public void onItemClick(Object data) {
                    // These rows expect TrackerPlayer items and open that player by id; other
                    // types are ignored.
                    if (data instanceof TrackerPlayer) {
                        startPlayerSearch(((TrackerPlayer) data).getPlayerId());
                    }
                }
            });

        }
        recyclerUpgrades.setAdapter(upgradesAdapter);
        recyclerUpgrades.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance(), RecyclerView.HORIZONTAL, false));

        if (playersAdapter == null) {
            playersAdapter = new ItemListAdapter(new ItemClickListener() {
                @Override
                public void onItemClick(Object data) {
                    if (data instanceof TrackerPlayer) {
                        startPlayerSearch(((TrackerPlayer) data).getPlayerId());
                    }
                }
            });

        }
        recyclerPlayers.setAdapter(playersAdapter);
        recyclerPlayers.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance(), RecyclerView.HORIZONTAL, false));
    }

    public void setListener(TrackerHubListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback replaces one adapter's whole list. onItemsAdded feeds versions, onItemsUpdated
     * feeds players and onItemsRemoved feeds upgrades.
     */
    @Override
    public void onItemsAdded(List<Countable> items) {
        versionsAdapter.setItems(items);
    }

    @Override
    public void onItemsUpdated(List<Countable> items) {
        playersAdapter.setItems(items);
    }

    @Override
    public void onItemsRemoved(List<Countable> items) {
        upgradesAdapter.setItems(items);
    }

    @Override
    public String getTitle2() {
        return null;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @OnClick(R.id.image_view_all_players)
    void onViewAllPlayersImage() {
        // Tapping the image does exactly what tapping the text beside it does.
        onViewAllPlayers();
    }

    @OnClick(R.id.image_view_all_upgrades)
    void onViewAllUpgradesImage() {
        onViewAllUpgrades();
    }

    @OnClick(R.id.text_view_all_players)
    void onViewAllPlayers() {
        if (listener != null) {
            listener.onPlayersRequested();
        }
    }

    @OnClick(R.id.text_all_upgrades)
    void onViewAllUpgrades() {
        if (listener != null) {
            // The all-upgrades control asks the listener to clear filters rather than to open a
            // list.
            listener.onClearFiltersRequested();
        }
    }

    private void startPlayerSearch(String playerId) {
        // Opens the player through the application's data store, passing the current platform and
        // the fixed value 125.
        FbApplication.getInstance().getDataStore().openPlayer(playerId, RenvevanUrls.getCurrentPlatform(), 125);
    }
}

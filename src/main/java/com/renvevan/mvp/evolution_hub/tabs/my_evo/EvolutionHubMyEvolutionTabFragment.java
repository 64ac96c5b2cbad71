/*
 * Shows the user's evolution players, watchlist and upgrades for one year as three horizontal
 * lists. Each list has a header count, view-all controls and an empty-state placeholder. onCreate
 * builds the three adapters and their click routing. onCreateView inflates and binds the layout,
 * attaches the adapters, gives itself to hubPresenter as its view, then asks it to clear and
 * refresh the hub. The setMy* methods of EvolutionHubTabView update the bound views, so they may
 * only run between view binding and onDestroyView, where the presenter is detached. Clicks either
 * open a screen through the DataStore or go back to hubPresenter.
 */
package com.renvevan.mvp.evolution_hub.tabs.my_evo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.evolution_hub.TabsPagerAdapter.EvolutionHubActionListener;
import com.renvevan.mvp.evolution_hub.TabsPagerAdapter.ListenableTab;

import java.util.List;

import app.core.BaseFragment;
import app.core.BaseScreen;
import app.core.Countable;
import app.core.DataStore;
import app.core.EvolutionHubFragment;
import core.EvolutionHubTabView;
import app.core.RenvevanUrls;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.UpgradeItem;
import app.core.ViewUtils3;

public class EvolutionHubMyEvolutionTabFragment extends BaseFragment implements EvolutionHubTabView, ListenableTab {

    /**
     * Argument key under which newInstance stores the year and getYear reads it back.
     */
    private static final String KEY_YEAR = "EvolutionHubMyEvolutionTabFragment.year.key";

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_my_upgrades)
    TextView textMyUpgrades;
    @Bind(R.id.text_all_my_upgrades)
    TextView textAllMyUpgrades;
    @Bind(R.id.image_all_my_upgrades_arrow)
    ImageView imageAllMyUpgrades;
    @Bind(R.id.text_my_evolution_players)
    TextView textMyEvolutionPlayers;
    @Bind(R.id.text_view_my_evolution_players)
    TextView textViewMyEvolutionPlayers;
    @Bind(R.id.image_view_my_evolution_players)
    ImageView imageViewMyEvolutionPlayers;
    @Bind(R.id.image_add_my_evolution_player_example)
    ImageView imageAddMyEvolutionPlayerExample;
    @Bind(R.id.text_my_watchlist)
    TextView textMyWatchlist;
    @Bind(R.id.text_view_my_watchlist)
    TextView textViewMyWatchlist;
    @Bind(R.id.image_view_my_watchlist)
    ImageView imageViewMyWatchlist;
    @Bind(R.id.image_add_my_watchlist_example)
    ImageView imageAddMyWatchlistExample;
    @Bind(R.id.recycler_my_players)
    RecyclerView recyclerMyPlayers;
    @Bind(R.id.layout_no_my_evolution_players_container)
    ViewGroup layoutNoMyEvolutionPlayersContainer;
    @Bind(R.id.recycler_my_watchlist)
    RecyclerView recyclerMyWatchlist;
    @Bind(R.id.layout_no_my_watchlist_added_container)
    ViewGroup layoutNoMyWatchlistAddedContainer;
    @Bind(R.id.recycler_upgrades)
    RecyclerView recyclerMyUpgrades;
    @Bind(R.id.layout_no_my_upgrades)
    ViewGroup layoutNoMyUpgrades;
    @Bind(R.id.layout_youtube_button_top)
    ViewGroup layoutYoutubeButtonTop;
    @Bind(R.id.layout_youtube_button_bottom)
    ViewGroup layoutYoutubeButtonBottom;
    @Bind(R.id.layout_login_needed)
    ViewGroup layoutLoginNeeded;

    /**
     * Created with the fragment and kept across view recreation. It is given this fragment in
     * onCreateView, detached in onDestroyView and also returned as the tracker.
     */
    private EvolutionHubFragment hubPresenter = new EvolutionHubFragment();

    /**
     * Set only through setActionListener and may stay null, so each use checks it first.
     */
    @Nullable
    private EvolutionHubActionListener hubListener;

    /**
     * Built in onCreate, before any view exists, so setUpRecyclerViews can attach them as soon as
     * the views are bound.
     */
    private ItemListAdapter myEvolutionPlayersAdapter;
    private ItemListAdapter myWatchlistAdapter;
    private ItemListAdapter myUpgradesAdapter;

    private View rootView;

    /**
     * All three lists scroll horizontally. Each needs its own LinearLayoutManager, because
     * RecyclerView rejects a layout manager already attached to another RecyclerView. The
     * application instance serves as the context.
     */
    private void setUpRecyclerViews() {
        recyclerMyPlayers.setAdapter(myEvolutionPlayersAdapter);
        recyclerMyPlayers.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false));

        recyclerMyWatchlist.setAdapter(myWatchlistAdapter);
        recyclerMyWatchlist.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false));

        recyclerMyUpgrades.setAdapter(myUpgradesAdapter);
        recyclerMyUpgrades.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * The year goes into the arguments Bundle so it is still there if the system recreates the
     * fragment; getYear falls back to the current year when it is absent.
     */
    public static EvolutionHubMyEvolutionTabFragment newInstance(String year) {
        Bundle args = new Bundle();
        args.putString(KEY_YEAR, year);
        EvolutionHubMyEvolutionTabFragment fragment = new EvolutionHubMyEvolutionTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    /**
     * The header shows the full upgrade count. A non-empty list shows the list and view-all
     * controls, restores the list height and hides both YouTube buttons. An empty list hides the
     * list and makes the view-all controls INVISIBLE, which keeps their space in the layout. It
     * also shows the placeholder and pins the list to 110 dp.
     */
    @Override
    public void setMyUpgrades(List<Countable> upgrades) {
        String upgradeText = String.format(FbApplication.getApp().getStringResource(R.string.evolution_hub_my_upgrades), upgrades.size());
        textMyUpgrades.setText(upgradeText);
        if (!upgrades.isEmpty()) {
            recyclerMyUpgrades.setVisibility(View.VISIBLE);
            textAllMyUpgrades.setVisibility(View.VISIBLE);
            imageAllMyUpgrades.setVisibility(View.VISIBLE);
            layoutNoMyUpgrades.setVisibility(View.GONE);
            ViewUtils3.resetHeight(recyclerMyUpgrades);
            layoutYoutubeButtonTop.setVisibility(View.GONE);
            layoutYoutubeButtonBottom.setVisibility(View.GONE);

            // Stops at the first UpgradeItem that has a video and skips other Countable types. For
            // [upgrade without video, upgrade with video, third item] the loop ends on the second
            // item with hasVideo true. The listener is told only in this branch, so an empty list
            // sends it nothing.
            boolean hasVideo = false;
            for (Countable item : upgrades) {
                if (item instanceof UpgradeItem) {
                    if (((UpgradeItem)item).hasVideo()) {
                        hasVideo = true;
                        break;
                    }
                }
            }

            if (hubListener != null) {
                hubListener.setHasVideo(hasVideo);
            }
        } else {
            recyclerMyUpgrades.setVisibility(View.GONE);
            textAllMyUpgrades.setVisibility(View.INVISIBLE);
            imageAllMyUpgrades.setVisibility(View.INVISIBLE);
            layoutNoMyUpgrades.setVisibility(View.VISIBLE);
            ViewUtils3.setHeightDp(recyclerMyUpgrades, 110);
        }
        // Items are set in both branches, so an empty list also clears earlier entries. Scrolling
        // to 0 puts the first item back in view after each refresh.
        myUpgradesAdapter.setItems(upgrades);
        recyclerMyUpgrades.scrollToPosition(0);
    }

    /**
     * The header count leaves out one entry of the list. Four players show 3 and turn on the
     * view-all controls. A list of one shows 0 and the placeholder, so size must exceed 1 for
     * content to show.
     */
    @Override
    public void setMyWatchlist(List<Countable> players) {
        String myWatchList = String.format(FbApplication.getApp().getStringResource(R.string.evolution_hub_my_watchlist), players.size() - 1);
        textMyWatchlist.setText(myWatchList);

        if (players.size() > 1) {
            textViewMyWatchlist.setVisibility(View.VISIBLE);
            imageViewMyWatchlist.setVisibility(View.VISIBLE);
            layoutNoMyWatchlistAddedContainer.setVisibility(View.GONE);
            ViewUtils3.resetHeight(recyclerMyWatchlist);
            layoutYoutubeButtonTop.setVisibility(View.GONE);
            layoutYoutubeButtonBottom.setVisibility(View.GONE);
        } else {
            textViewMyWatchlist.setVisibility(View.INVISIBLE);
            imageViewMyWatchlist.setVisibility(View.INVISIBLE);
            // The example bitmap is loaded by name only while the image has no drawable, so later
            // empty states reuse the one already set.
            if (imageAddMyWatchlistExample.getDrawable() == null) {
                imageAddMyWatchlistExample.setImageBitmap(FbApplication.getApp().getBitmapByName("add_my_watchlist_example"));
            }
            layoutNoMyWatchlistAddedContainer.setVisibility(View.VISIBLE);
            ViewUtils3.setHeightDp(recyclerMyWatchlist, 110);
        }
        myWatchlistAdapter.setItems(players);
        recyclerMyWatchlist.scrollToPosition(0);
    }

    /**
     * Follows the watchlist rules exactly: the header count is size minus one, and only more than
     * one item shows the view-all controls instead of the placeholder.
     */
    @Override
    public void setMyEvolutionPlayers(List<Countable> players) {
        String myEvolutionPlayers = String.format(FbApplication.getApp().getStringResource(R.string.evolution_hub_my_evolution_players), players.size() - 1);
        textMyEvolutionPlayers.setText(myEvolutionPlayers);

        if (players.size() > 1) {
            textViewMyEvolutionPlayers.setVisibility(View.VISIBLE);
            imageViewMyEvolutionPlayers.setVisibility(View.VISIBLE);
            layoutNoMyEvolutionPlayersContainer.setVisibility(View.GONE);
            ViewUtils3.resetHeight(recyclerMyPlayers);
            layoutYoutubeButtonTop.setVisibility(View.GONE);
            layoutYoutubeButtonBottom.setVisibility(View.GONE);
        } else {
            textViewMyEvolutionPlayers.setVisibility(View.INVISIBLE);
            imageViewMyEvolutionPlayers.setVisibility(View.INVISIBLE);
            if (imageAddMyEvolutionPlayerExample.getDrawable() == null) {
                imageAddMyEvolutionPlayerExample.setImageBitmap(FbApplication.getApp().getBitmapByName("add_my_evolution_player_example"));
            }
            layoutNoMyEvolutionPlayersContainer.setVisibility(View.VISIBLE);
            ViewUtils3.setHeightDp(recyclerMyPlayers, 110);
        }
        myEvolutionPlayersAdapter.setItems(players);
        recyclerMyPlayers.scrollToPosition(0);
    }

    /**
     * true (logged in) removes the login panel with GONE; false shows it.
     */
    @Override
    public void setLoginNeededVisible(boolean isLoggedIn) {
        if (isLoggedIn) {
            layoutLoginNeeded.setVisibility(View.GONE);
        } else {
            layoutLoginNeeded.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setActionListener(@Nullable EvolutionHubActionListener actionListener) {
        hubListener = actionListener;
    }

    /**
     * Prefers the year passed to newInstance. Without arguments or without the key, it uses the
     * current year from RenvevanUrls. Every view-all action passes this value on.
     */
    @Override
    public String getYear() {
        if (getArguments() != null && getArguments().containsKey(KEY_YEAR)) {
            return getArguments().getString(KEY_YEAR);
        }
        return RenvevanUrls.getCurrentYear();
    }

    /**
     * The presenter doubles as the screen tracker.
     */
    @Override
    public BaseScreen getTracker() {
        return hubPresenter;
    }

    @Override
    public String getPageName() {
        return "";
    }

    /**
     * Called from onCreateView when the tab is already visible; it has no work here.
     */
    @Override
    public void onTabShown() {
    }

    /**
     * Adapters are made once per fragment, so they survive view recreation. A click on a
     * SearchPlayer in the players or watchlist list passes its id and year to the DataStore
     * search. A click that delivers null starts the presenter's player selection for that list.
     * Upgrade clicks pass only the UpgradeItem's id, and any other object is ignored.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myEvolutionPlayersAdapter = new ItemListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(Object object) {
                if (object instanceof SearchPlayer) {
                    DataStore dataStore = FbApplication.getInstance().getDataStore();
                    SearchPlayer player = (SearchPlayer) object;
                    dataStore.onSearchChanged(player.getId(), player.getYear());
                } else if (object == null) {
                    hubPresenter.selectPlayerForEvolution();
                }
            }
        });
        myWatchlistAdapter = new ItemListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(Object object) {
                if (object instanceof SearchPlayer) {
                    DataStore dataStore = FbApplication.getInstance().getDataStore();
                    SearchPlayer player = (SearchPlayer) object;
                    dataStore.onSearchChanged(player.getId(), player.getYear());
                } else if (object == null) {
                    hubPresenter.selectPlayerForWatchlist();
                }
            }
        });
        myUpgradesAdapter = new ItemListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(Object object) {
                if (object instanceof UpgradeItem) {
                    hubPresenter.onUpgradeClicked(((UpgradeItem)object).getId());
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here. The views must be bound before setLoginNeededVisible and
        // setUpRecyclerViews touch the fields. The presenter must hold this view before clearHub
        // and refreshHub run.
        rootView = inflater.inflate(R.layout.screen_evolution_hub_my_evolution_tab, container, false);
        ButterKnife.bind(this, rootView);
        setLoginNeededVisible(FbApplication.getApp().isLoggedIn());
        setUpRecyclerViews();
        hubPresenter.setPresenter(this);
        hubPresenter.clearHub();
        hubPresenter.refreshHub();

        // getUserVisibleHint is true when the pager has already marked this tab visible, so a tab
        // shown at creation still gets onTabShown.
        if (getUserVisibleHint()) {
            onTabShown();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching after the superclass teardown stops the presenter from driving views that no
        // longer exist.
        hubPresenter.detachView();
    }

    /**
     * The text and arrow of each section share one action; each image handler simply calls its
     * text handler.
     */
    @OnClick(R.id.text_all_my_upgrades)
    void onViewAllMyUpgradesText() {
        FbApplication.getInstance().getDataStore().openMyUpgrades(getYear());
    }

    @OnClick(R.id.image_all_my_upgrades_arrow)
    void onViewAllMyUpgradesImage() {
        onViewAllMyUpgradesText();
    }

    @OnClick(R.id.text_view_my_evolution_players)
    void onViewAllMyEvolutionPlayersText() {
        // Both player lists open through openPlayersList with the tab's year; the evolution
        // players and watchlist differ only in the fixed numeric code passed first.
        FbApplication.getInstance().getDataStore().openPlayersList(871, getYear());
    }

    @OnClick(R.id.image_view_my_evolution_players)
    void onViewAllMyEvolutionPlayersImage() {
        onViewAllMyEvolutionPlayersText();
    }

    @OnClick(R.id.text_view_my_watchlist)
    void onViewAllMyWatchListText() {
        FbApplication.getInstance().getDataStore().openPlayersList(631, getYear());
    }

    @OnClick(R.id.image_view_my_watchlist)
    void onViewAllMyWatchListImage() {
        onViewAllMyWatchListText();
    }

    /**
     * Login is delegated to the presenter rather than handled by the fragment.
     */
    @OnClick(R.id.text_login)
    void onLogin() {
        hubPresenter.showLoginPrompt();
    }
}

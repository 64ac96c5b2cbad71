/*
 * Shows a list of players for the tab type given in the arguments (168 by default, or 518) and the
 * year, loaded through a presenter. Type 518 starts with a 3-column grid, gets a paging scroll
 * listener, and shows a login prompt when no user is logged in. Other types use a linear list and
 * are not paged. The grid and list toggles set the page size (10 or 30), reset the paging state
 * and refresh the list. setPlayers replaces the list and addPlayers appends to it, and both update
 * the loading and endReached flags that the scroll listener reads.
 */
package com.renvevan.mvp.evolution_hub.tabs.players;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;

import lombok.Getter;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.Countable;
import app.core.EvolutionHubPlayerPresenter;
import app.core.EvolutionHubPlayersView;
import app.core.RenvevanUrls;
import app.core.ItemListAdapter;
import app.core.EvolutionPlayerGridItem;
import app.core.SearchPlayerActions;
import app.core.TrackCommonEvent;
import app.core.ViewUtils3;

public class EvolutionHubPlayersTabFragment extends BaseFragment
        implements EvolutionHubPlayersView {
    /**
     * Created again in setupRecycler each time the view is created.
     */
    protected ItemListAdapter adapter;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.image_grid)
    AppCompatImageView imageGrid;
    @Bind(R.id.image_list)
    AppCompatImageView imageList;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.layout_login_needed)
    ViewGroup layoutLoginNeeded;
    /**
     * The scroll listener reads one of these two managers, chosen by gridMode. listLayoutManager
     * is created only in onImageList, the same place that clears gridMode, so it is set whenever
     * the listener reads it.
     */
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager listLayoutManager;

    private boolean gridMode = true;
    /**
     * Page size for the current mode. It is both the minimum item count before another page is
     * requested and the size below which a page counts as the last one.
     */
    private int pageSize = 10;
    private int page = 1;
    boolean loading = false;
    boolean endReached = false;

    @Getter
    private EvolutionHubPlayerPresenter presenter = new EvolutionHubPlayerPresenter();

    private RecyclerView.OnScrollListener scrollListener14 = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Example in grid mode with a page size of 10: 10 items, first visible position 4, 6
            // children, so 4 + 6 = 10 >= 10 and page 2 is requested.
            if (!loading && !endReached) {
                int visibleItemCount;
                int totalItemCount;
                int pastVisibleItem;
                if (gridMode) {
                    visibleItemCount = gridLayoutManager.getChildCount();
                    totalItemCount = gridLayoutManager.getItemCount();
                    pastVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                } else {
                    visibleItemCount = listLayoutManager.getChildCount();
                    totalItemCount = listLayoutManager.getItemCount();
                    pastVisibleItem = listLayoutManager.findFirstVisibleItemPosition();
                }

                if ((visibleItemCount + pastVisibleItem) >= totalItemCount) {
                    // A position of -1 means no item is visible. A total below the page size means
                    // the first page was already short.
                    if ((pastVisibleItem >= 0) && (totalItemCount >= pageSize)) {
                        loading = true;
                        page += 1;
                        presenter.refreshForType(getTypeArgument(), page);
                    }
                }
            }
        }
    };

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public boolean hasOwnToolbar() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.screen_evolutoin_hub_players_tab, container, false);
        ButterKnife.bind(this, view);

        setupTitle();
        setupRecycler();

        presenter.attach(this);

        // Asks for the first page of this tab's type as soon as the presenter is attached.
        presenter.refreshForType(getTypeArgument(), 1);

        return view;
    }

    private void setupRecycler() {
        adapter = new ItemListAdapter(new SearchPlayerActions());
        // Three columns per row in grid mode.
        gridLayoutManager = new GridLayoutManager(FbApplication.getAppContext(), 3);

        recycler.setAdapter(adapter);
        // Only type 518 gets the grid layout and the scroll listener, so other types never load
        // pages past the first.
        if (getTypeArgument() == 518) {
            recycler.setLayoutManager(gridLayoutManager);
            //Scroll listener only for saved players list.
            recycler.addOnScrollListener(scrollListener14);
        } else {
            recycler.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
        }
    }

    private void setupTitle() {
        int type = getTypeArgument();
        if (type == 168) {
            textTitle.setText(FbApplication.getInstance().getStringResource(R.string.evolution_hub_popular_players));
        } else if (type == 518) {
            textTitle.setText(FbApplication.getInstance().getStringResource(R.string.evolution_hub_saved_players));

            // The login prompt appears only for type 518. hideLoginNeeded hides it again.
            if (!FbApplication.getInstance().isLoggedIn()) {
                layoutLoginNeeded.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The row string is stored as the year argument that getYear returns.
     */
    public static EvolutionHubPlayersTabFragment newInstance(int type, String row) {
        Bundle args = new Bundle();
        args.putInt("EvolutionHubPlayersTabFragment.type.key", type);
        args.putString("EvolutionHubPlayersTabFragment.year.key", row);

        EvolutionHubPlayersTabFragment fragment = new EvolutionHubPlayersTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int getTypeArgument() {
        if ((getArguments() != null) && (getArguments().containsKey("EvolutionHubPlayersTabFragment.type.key"))) {
            return getArguments().getInt("EvolutionHubPlayersTabFragment.type.key");
        }
        // Without arguments or without the key, the type is 168, so the popular title and the
        // linear list are used.
        return 168;
    }

    public void doNothing() {
    }

    @OnClick(R.id.image_grid)
    void onImageGrid() {
        // Grid mode resets paging to page 1 with pages of 10 before refreshing.
        gridMode = true;
        pageSize = 10;
        page = 1;
        loading = false;
        endReached = false;
        updateToggleColors();
        // Only type 518 gets a new empty grid. For other types the layout set in setupRecycler
        // stays, and only gridMode and the refresh change.
        if (getTypeArgument() == 518) {
            adapter.clearItems();
            // Assigned to the field the scroll listener reads in grid mode.
            gridLayoutManager = new GridLayoutManager(FbApplication.getAppContext(), 3);
            recycler.setLayoutManager(gridLayoutManager);
        }

        presenter.refreshForType(getTypeArgument(), page);

        AppServices.register(new TrackCommonEvent("Popular_evolutions_cards"));
    }

    @OnClick(R.id.image_list)
    void onImageList() {
        gridMode = false;
        // List mode uses pages of 30.
        pageSize = 30;
        page = 1;
        loading = false;
        endReached = false;
        updateToggleColors();
        if (getTypeArgument() == 518) {
            adapter.clearItems();
            // Assigned to the field the scroll listener reads once gridMode is false.
            listLayoutManager = new LinearLayoutManager(FbApplication.getAppContext());
            recycler.setLayoutManager(listLayoutManager);
        }

        presenter.refreshForType(getTypeArgument(), page);

        AppServices.register(new TrackCommonEvent("Popular_evolutions_list"));
    }

    @OnClick(R.id.text_login)
    void onLogin() {
        presenter.showLoginRequired();
    }

    @Override
    public boolean isGridMode() {
        return gridMode;
    }

    @Override
    public boolean isTabVisible() {
        // Reports the visibility hint that the fragment framework sets for this page.
        return getUserVisibleHint();
    }

    @Override
    public int getType() {
        return getTypeArgument();
    }

    @Override
    public void setPlayers(List<Countable> playerList) {
        // Example: a page size of 10 and a first page of 7 players sets endReached.
        if (playerList.size() < pageSize) {
            endReached = true;
        }

        loading = false;
        // The list is replaced, so the page counter starts over.
        page = 1;

        adapter.setItems(playerList);
    }

    @Override
    public void removePlayer(String id) {
        // The adapter stays null until setupRecycler runs in onCreateView.
        if (adapter != null) {
            // Removes only the first matching player and then returns. Items that are not
            // EvolutionPlayerGridItem, or that have no player, are skipped.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) instanceof EvolutionPlayerGridItem) {
                    if (((EvolutionPlayerGridItem) adapter.getItem(i)).getPlayer() != null
                            && ViewUtils3.areEqual(((EvolutionPlayerGridItem) adapter.getItem(i)).getPlayer().getId(), id)) {
                        adapter.removeItem(i);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public String getYear() {
        if ((getArguments() != null) && (getArguments().containsKey("EvolutionHubPlayersTabFragment.year.key"))) {
            return getArguments().getString("EvolutionHubPlayersTabFragment.year.key");
        }
        return RenvevanUrls.getCurrentYear();
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void addPlayers(List<Countable> playerList) {
        // Same rule as in setPlayers: a page shorter than pageSize is the last one.
        if (playerList.size() < pageSize) {
            endReached = true;
        }

        loading = false;

        adapter.appendItems(playerList);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The presenter is detached here, to match the attach in onCreateView, so each recreated
        // view attaches it again.
        presenter.detachView();
    }

    @Override
    public void hideLoginNeeded() {
        layoutLoginNeeded.setVisibility(View.GONE);
    }

    public void reloadData() {
        // Passes the request to the presenter's retryPendingRefresh.
        presenter.retryPendingRefresh();
    }

    private void updateToggleColors() {
        // The active mode's icon is tinted green_primary and the other icon white.
        if (gridMode) {
            ViewUtils3.setImageTint(imageGrid, FbApplication.getInstance().getColorResource(R.color.green_primary));
            ViewUtils3.setImageTint(imageList, FbApplication.getInstance().getColorResource(R.color.white));
        } else {
            ViewUtils3.setImageTint(imageGrid, FbApplication.getInstance().getColorResource(R.color.white));
            ViewUtils3.setImageTint(imageList, FbApplication.getInstance().getColorResource(R.color.green_primary));
        }
    }
}

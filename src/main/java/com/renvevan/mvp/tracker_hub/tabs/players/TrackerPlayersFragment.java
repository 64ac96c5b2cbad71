/*
 * Shows a paged list of tracked players with a filter panel, acting as the view side of a
 * TrackerPlayersPresenter. onCreateView binds the views, sets up the recycler, attaches the
 * presenter and asks for page 1; the presenter answers through onPlayersLoaded and
 * onFiltersChanged. The scroll listener and the load callback share the paging state in page,
 * loading and reachedEnd: the listener requests the next page, and the callback clears loading and
 * detects the last page. Applying a filter chip resets paging and reloads page 1, and clearing
 * resets paging before handing off to the presenter.
 */
package com.renvevan.mvp.tracker_hub.tabs.players;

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

import java.util.ArrayList;
import java.util.List;

import app.core.BaseFragment;
import app.core.ClearFiltersListener;
import app.core.ApplyFiltersListener;
import app.core.ClubFilter;
import app.core.CardInfo;
import app.core.Countable;
import app.core.FilterParam;
import app.core.VersionProvider;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.NameFilter;
import app.core.TrackerPlayer;
import app.core.PlayerItem;
import app.core.RareTypeFilterItem;
import app.core.TrackerPlayersPresenter;
import app.core.TrackerPlayersView;
import app.core.ViewUtils3;

public class TrackerPlayersFragment extends BaseFragment implements TrackerPlayersView {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.recycler_players)
    RecyclerView recyclerPlayers;

    @Bind(R.id.layout_whole_filters_panel)
    ViewGroup layoutWholeFiltersPanel;
    @Bind(R.id.layout_clear_all_container)
    ViewGroup layoutClearAllContainer;
    @Bind(R.id.layout_filters_container)
    ViewGroup layoutFilters;

    @Bind(R.id.layout_asc_desc)
    ViewGroup layoutAscDesc;

    @Bind(R.id.text_no_data)
    TextView textNoData;

    @Bind(R.id.image_name)
    ImageView imageName;

    @Bind(R.id.image_versions)
    ImageView imageVersions;

    @Bind(R.id.image_sort)
    ImageView imageSort;

    /**
     * Created once and kept when the view is recreated, so its items stay until resetPaging clears
     * them; the layout manager, by contrast, is rebuilt on every view creation.
     */
    private ItemListAdapter playersAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * loading blocks duplicate page requests while one is pending, reachedEnd stops requests after
     * a short page, and page holds the last page number requested.
     */
    private boolean loading = false;
    private boolean reachedEnd = false;
    private int page = 1;

    private TrackerPlayersPresenter presenter = new TrackerPlayersPresenter();

    ClearFiltersListener clearFiltersListener = new ClearFiltersListener() {

        @Override
        public void onClear(Object source) {
            onClearFilters();
        }
    };

    ApplyFiltersListener filterListener = new ApplyFiltersListener() {

        @Override
        public void onApply(Object source) {
            // Called from a chip in the filter panel: the chip's source goes to the presenter's
            // removeFilter, then the list restarts from an empty adapter at page 1.
            presenter.removeFilter(source);
            resetPaging();
            presenter.loadPage(1);
        }
    };

    // loads the next page once the list is scrolled to its end
    private RecyclerView.OnScrollListener scrollListener30 = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (loading) return;
            if (reachedEnd) return;
            // Here pastVisibleItems is the number of rows currently laid out, visibleItemsCount is
            // the adapter's total and visibleItemCount is the first visible position.
            int pastVisibleItems = layoutManager.getChildCount();
            int visibleItemsCount = layoutManager.getItemCount();
            int visibleItemCount = layoutManager.findFirstVisibleItemPosition();
            // With 20 items, the first visible row at 12 and 8 rows laid out, 12 + 8 >= 20, so
            // page 2 is requested; a position of -1, meaning nothing is laid out, or a list under
            // 10 items never triggers a load.
            if (visibleItemCount >= 0 && visibleItemCount + pastVisibleItems >= visibleItemsCount && visibleItemsCount >= 10) {
                // Set before the request so further scroll events are ignored until
                // onPlayersLoaded resets it.
                loading = true;
                page++;
                presenter.loadPage(page);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_tracker_players, container, false);
        ButterKnife.bind(this, view);
        layoutAscDesc.setVisibility(View.GONE);
        // setupRecycler must run before resetPaging, which calls clearItems on the adapter that
        // setupRecycler creates.
        setupRecycler();
        presenter.attachView(this);
        resetPaging();
        presenter.loadPage(page);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching keeps presenter callbacks away from the destroyed view; removing the scroll
        // listener matters because setupRecycler adds it again each time a view is created.
        presenter.detachView();
        recyclerPlayers.removeOnScrollListener(scrollListener30);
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
    public TrackerPlayersPresenter getTracker() {
        return presenter;
    }

    @Override
    public void onPlayersLoaded(List<Countable> players) {
        loading = false;
        // A page with fewer than 10 items is taken as the last: a third page of 7 players sets
        // reachedEnd, so the scroll listener never asks for page 4. 10 matches the listener's
        // minimum list size.
        if (players.size() < 10) {
            reachedEnd = true;
        }
        // Page 1 replaces the adapter's items; later pages are appended after the existing ones.
        if (page == 1) {
            playersAdapter.setItems(players);
        } else {
            playersAdapter.appendItems(players);
        }

        // update UI depending on adapter data size
        if (playersAdapter.getItemCount() > 0) {
            textNoData.setVisibility(View.GONE);
        } else {
            textNoData.setVisibility(View.VISIBLE);
        }
    }

    private void setupRecycler() {
        // Only the first view creation builds the adapter; later ones reuse it with its items.
        if (playersAdapter == null) {
            playersAdapter = new ItemListAdapter(new ItemClickListener() {

                @Override
                public void onItemClick(Object item) {
                    // Clicks on items that are not TrackerPlayer are ignored.
                    if (item instanceof TrackerPlayer) {
                        openSearch(((TrackerPlayer) item).getId());
                    }
                }

            });
        }

        recyclerPlayers.setAdapter(playersAdapter);

        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recyclerPlayers.setLayoutManager(layoutManager);
        recyclerPlayers.addOnScrollListener(scrollListener30);
    }

    @OnClick(R.id.layout_name)
    void onName() {
        presenter.onNameClicked();
    }

    @OnClick(R.id.layout_versions)
    void onVersions() {
        presenter.onVersionsClicked();
    }

    @OnClick(R.id.layout_sort)
    void onSort() {
        presenter.onSortClicked();
    }

    @Override
    public void onFiltersChanged(List<FilterParam> filters) {
        updateFilterIcons(filters);

        // ViewUtils3 builds the chips from the filter list; clearFiltersListener and
        // filterListener are the callbacks the panel invokes.
        ViewUtils3.setupFiltersPanel(
                layoutWholeFiltersPanel,
                layoutClearAllContainer,
                layoutFilters,
                filters,
                clearFiltersListener,
                filterListener);
    }

    public void onClearFilters() {
        // Paging is reset before the presenter clears its filters, so whatever loads next starts
        // at page 1 on an empty adapter.
        resetPaging();
        presenter.clearFilters();
    }

    @Override
    public void resetPaging() {
        // Part of TrackerPlayersView, so the presenter can call it as well as this class.
        page = 1;
        loading = false;
        reachedEnd = false;
        playersAdapter.clearItems();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    private void updateFilterIcons(List<FilterParam> filters) {
        // Each icon is selected while a filter of its type is present; the sort icon is not tied
        // to filters here.
        imageName.setSelected(ViewUtils3.containsFilterOfType(filters, NameFilter.class));
        imageVersions.setSelected(ViewUtils3.containsFilterOfType(filters, RareTypeFilterItem.class));
    }

    private void openSearch(String playerId) {
        // Asks the application's data store for the tapped player, passing the current version and
        // the fixed argument 125.
        FbApplication.getInstance().getDataStore().requestPlayer(playerId, VersionProvider.getVersion(), 125);
    }

    public void applyUpgradeFilter(CardInfo cardInfo) {
        // Turns card info into a single ClubFilter: the id goes through ViewUtils3.parseId, and
        // the name and image are copied as they are. The one-item list goes to the presenter
        // together with the current version and false.
        PlayerItem player = new PlayerItem(ViewUtils3.parseId(cardInfo.getId()), cardInfo.getName(), cardInfo.getCardImage());
        ArrayList<FilterParam> filters = new ArrayList<>();
        filters.add(new ClubFilter(player));
        presenter.applyFilters(filters, VersionProvider.getVersion(), false);
    }
}

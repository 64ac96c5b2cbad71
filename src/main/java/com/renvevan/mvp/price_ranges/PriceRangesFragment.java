/*
 * Shows a paged list of price-range entries with filter icons, a panel of active filters and a
 * banner for the price update of the top visible row. The presenter loads pages and calls back
 * onSkillsLoaded, which appends each page to the adapter. A scroll listener requests the next page
 * when the end of the loaded list comes into view. Filter changes, pull-to-refresh and the first
 * view creation all go through onApplyFilters, which clears the list and restarts at page 1. The
 * fields loading, page and endReached are shared by these paths and keep paging in step.
 */
package com.renvevan.mvp.price_ranges;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import app.core.AdListItem;
import app.core.AppServices;
import app.core.ApplyFiltersListener;
import app.core.BaseFragment;
import app.core.ClearFiltersListener;
import app.core.ClubFilter;
import app.core.ClubFilterValue;
import app.core.Countable;
import app.core.FilterParam;
import app.core.PriceRangesPresenter;
import app.core.ItemListAdapter;
import app.core.PriceRangesView;
import app.core.LeagueFilter;
import app.core.NationFilter;
import app.core.PositionFilter;
import app.core.PriceRange;
import app.core.PriceRangeListener;
import app.core.PriceUpdateItem;
import app.core.ScreenEvent;
import app.core.ViewUtils3;

/**
 * Implements PriceRangesView, so the presenter reports results back through onItemsLoaded,
 * onSkillsLoaded, onFinished and onQueryChanged once attachView has been called.
 */
public class PriceRangesFragment extends BaseFragment implements PriceRangesView {

    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.text_not_found)
    TextView textNotFound;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.view_toolbar_space)
    View viewToolbarSpace;
    @Bind(R.id.image_version)
    ImageView imageVersion;
    @Bind(R.id.image_position)
    ImageView imagePosition;
    @Bind(R.id.image_club)
    ImageView imageClub;
    @Bind(R.id.image_nation)
    ImageView imageNation;
    @Bind(R.id.image_league)
    ImageView imageLeague;
    @Bind(R.id.layout_whole_filters_panel)
    ViewGroup layoutWholeFiltersPanel;
    @Bind(R.id.layout_clear_all_container)
    ViewGroup layoutClearAllContainer;
    @Bind(R.id.layout_filters_container)
    ViewGroup layoutFilters;
    @Bind(R.id.layout_asc_desc)
    ViewGroup layoutAscDesc;
    @Bind(R.id.layout_price_update)
    ViewGroup layoutPriceUpdate;
    @Bind(R.id.text_price_update)
    TextView textPriceUpdate;

    /**
     * Created in onCreate, so one adapter lasts for the fragment instance and is reattached to
     * each new RecyclerView in setupRecycler.
     */
    protected ItemListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * True from the moment a page is requested until onSkillsLoaded runs. While it is set,
     * scrolling sends no further requests.
     */
    private boolean loading = false;
    /**
     * 1-based page number of the most recent request. It is reset to 1 by onApplyFilters.
     */
    private int page = 1;
    /**
     * Set when a page returns fewer than 30 entries, which marks it as the last one.
     */
    private boolean endReached = false;

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public PriceRangesPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTitle2() {
        return "Price ranges";
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getResourceString(R.string.drawer_price_ranges);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before onCreateView, because setupRecycler attaches it there.
        // PriceRangeListener is what the view holders check for before forwarding taps.
        adapter = new ItemListAdapter(new PriceRangeListener());
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_price_ranges, container, false);
        ButterKnife.bind(this, view);
        // The price-update banner stays hidden until showPriceUpdate finds a top row that carries
        // an update.
        layoutAscDesc.setVisibility(View.GONE);
        layoutPriceUpdate.setVisibility(View.GONE);
        setupRecycler();
        // Pull-to-refresh reloads from page 1. The spinner is stopped again in onSkillsLoaded.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onApplyFilters();
            }
        });
        setupAppBar(appBarLayout, presenter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is attached before the first load, so the presenter has somewhere to deliver
        // the results.
        presenter.attachView(this);
        onApplyFilters();
    }

    private void setupRecycler() {
        recycler.setAdapter(adapter);
        // Kept in a field because the scroll listener reads visible positions and counts from it.
        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recycler.setLayoutManager(layoutManager);
        recycler.addOnScrollListener(scrollListener24);
    }

    protected PriceRangesPresenter presenter = new PriceRangesPresenter();

    private RecyclerView.OnScrollListener scrollListener24 = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Returns -1 when nothing is laid out, so both the banner update and paging check for
            // a non-negative value.
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            if (firstVisibleItemPosition >= 0) {
                showPriceUpdate(firstVisibleItemPosition);
            }
            // While loading or after the last short page, scrolling requests no pages.
            if (loading || endReached) {
                return;
            }
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();

            // Request the next page once the end of a full page has been scrolled into view
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= 30) {
                // loading is set in the same step, so further scroll events do nothing until
                // onSkillsLoaded clears it.
                page++;
                loading = true;
                presenter.loadPlayers(page);
            }
        }
    };

    /**
     * Each icon is selected when the filter list holds a filter of the class it is checked
     * against, which marks the filter types in use.
     */
    private void updateFilterIcons(List<FilterParam> filters) {
        imageVersion.setSelected(ViewUtils3.hasFilterOfType(filters, ClubFilter.class));
        imagePosition.setSelected(ViewUtils3.hasFilterOfType(filters, PositionFilter.class));
        imageLeague.setSelected(ViewUtils3.hasFilterOfType(filters, LeagueFilter.class));
        imageNation.setSelected(ViewUtils3.hasFilterOfType(filters, NationFilter.class));
        imageClub.setSelected(ViewUtils3.hasFilterOfType(filters, ClubFilterValue.class));
    }

    @Override
    public void onItemsLoaded(List<FilterParam> filters) {
        updateFilterIcons(filters);
        ViewUtils3.setupFiltersPanel(layoutWholeFiltersPanel, layoutClearAllContainer, layoutFilters, filters, clearFiltersListener, filterListener);
        onApplyFilters();
    }

    @Override
    public void onSkillsLoaded(List<Countable> list) {
        loading = false;
        swipeRefresh.setRefreshing(false);

        if (list == null) {
            list = new ArrayList<>();
        }

        // Example: a page of 12 sets endReached, so later scrolling never requests another page
        // until onApplyFilters resets it.
        if (list.size() < 30) {
            endReached = true;
        }

        // The not-found text appears only when the first page is empty. An empty later page just
        // ends paging.
        if (list.isEmpty() && page == 1) {
            textNotFound.setVisibility(View.VISIBLE);
        } else {
            textNotFound.setVisibility(View.GONE);
        }

        // Entries are appended, so a fresh list depends on onApplyFilters having cleared the
        // adapter first.
        adapter.appendEntries(list);
    }

    /**
     * Passed to the filters panel. When a single filter is dismissed there, it asks the presenter
     * to remove that filter.
     */
    private ApplyFiltersListener filterListener = new ApplyFiltersListener() {
        @Override
        public void onApply(Object data) {
            presenter.removeFilter(data);
        }
    };

    /**
     * Resets the paging state before loading page 1. loading is set first, so the scroll listener
     * cannot request page 2 while page 1 is still pending.
     */
    public void onApplyFilters() {
        loading = true;
        endReached = false;
        page = 1;
        adapter.setItems(new ArrayList<>());
        presenter.loadPlayers(page);
    }

    /**
     * Passed to the filters panel. Its clear-all action asks the presenter to drop every filter.
     */
    ClearFiltersListener clearFiltersListener = new ClearFiltersListener() {
        @Override
        public void onClear(Object data) {
            onClearFilters();
        }
    };

    public void onClearFilters() {
        presenter.clearFilters();
    }

    @Override
    public void onFinished() {
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) instanceof AdListItem) {
                    ((AdListItem) adapter.getItem(i)).setEnabled(true);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Also wired up through the binder's debounced listeners. Each handler only asks the presenter
     * to open its filter dialog.
     */
    @OnClick(R.id.image_club)
    public void onClub() {
        presenter.showClnFilterDialog();
    }

    @OnClick(R.id.image_nation)
    public void onNation() {
        presenter.showNationFilterDialog();
    }

    @OnClick(R.id.image_league)
    public void onLeague() {
        presenter.showLeagueFilterDialog();
    }

    @OnClick(R.id.image_version)
    public void onVersions() {
        presenter.showVersionFilterDialog();
    }

    @OnClick(R.id.image_position)
    public void onPosition() {
        presenter.showPositionFilterDialog();
    }

    private void showPriceUpdate(int firstVisibleItemPosition) {
        // The position comes from the layout manager and is checked against the adapter count
        // before getItem is called. Rows that are not PriceUpdateItem leave the banner unchanged.
        if (adapter.getItemCount() <= firstVisibleItemPosition || !(adapter.getItem(firstVisibleItemPosition) instanceof PriceUpdateItem)) {
            return;
        }

        PriceUpdateItem priceUpdateItem = (PriceUpdateItem) adapter.getItem(firstVisibleItemPosition);
        PriceRange priceRange = priceUpdateItem.getPriceRange();
        // When the top row has no update, the banner keeps its previous text and visibility.
        if (priceRange.getPriceUpdate() != null) {
            textPriceUpdate.setText(priceRange.getPriceUpdate());
            layoutPriceUpdate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onQueryChanged(String newValue) {
        if (!ViewUtils3.isEqual(newValue, PriceRangesFragment.class.getName())) {
            return;
        }
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setTopBarTitle(getPageName());
        }
    }
}

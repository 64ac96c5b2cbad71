/*
 * Shows a paged, filterable list of upgrade entries backed by a TrackerUpgradesPresenter. The
 * presenter loads pages and reports back through onFiltersLoaded and onUpgradesLoaded. The
 * fragment keeps the paging state (page, loading, endReached) that the scroll listener reads
 * before asking for the next page. Removing one filter chip or clearing all filters resets paging
 * before anything reloads. In onCreateView, the views must be bound before setupRecycler, and the
 * adapter must exist before resetPaging, because resetPaging clears it.
 */
package com.renvevan.mvp.tracker_hub.tabs.upgrades;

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

import java.util.List;

import app.core.ApplyFiltersListener;
import app.core.BaseFragment;
import app.core.ClearFiltersListener;
import app.core.Countable;
import app.core.FilterContract;
import app.core.FilterParam;
import app.core.RenvevanUrls;
import app.core.ItemListAdapter;
import app.core.NameFilter;
import app.core.TrackerPlayer;
import app.core.RareTypeFilterItem;
import app.core.ViewUtils3;
import app.core.ItemClickListener;
import app.core.TrackerUpgradesPresenter;

public class TrackerUpgradesFragment extends BaseFragment implements FilterContract {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler_upgrades)
    RecyclerView recyclerUpgrades;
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

    /**
     * Created with the fragment, so it outlives view recreation; it is attached in onCreateView
     * and detached in onDestroyView.
     */
    private TrackerUpgradesPresenter presenter = new TrackerUpgradesPresenter();
    private ItemListAdapter adapter;
    private LinearLayoutManager layoutManager;


    /**
     * Set while a page request is pending, so that scroll events don't request it again;
     * onUpgradesLoaded clears it.
     */
    private boolean loading = false;
    /**
     * Set once a page comes back with fewer than 10 items; after that the scroll listener stops
     * paging.
     */
    private boolean endReached = false;
    /**
     * The 1-based number of the last requested page; 1 means the adapter's items are replaced
     * rather than appended.
     */
    private int page = 1;


    ClearFiltersListener clearFiltersListener = o -> onClearFilters();

    /**
     * Removing one filter chip drops it from the presenter, clears the list and paging, and
     * reloads from page 1.
     */
    ApplyFiltersListener filterListener = o -> {
        presenter.removeFilter(o);
        resetPaging();
        presenter.loadPage(1);
    };

    private void setupRecycler() {
        // The adapter is only built when missing, so it survives view recreation; only taps on
        // TrackerPlayer items start a search, using their player page id, and other items ignore
        // taps.
        if (adapter == null) {
            adapter = new ItemListAdapter(new ItemClickListener() {
                @Override
                public void onItemClick(Object item) {
                    if (item instanceof TrackerPlayer) {
                        search(((TrackerPlayer) item).getPlayerPageId());
                    }
                }
            });
        }
        recyclerUpgrades.setAdapter(adapter);
        // A new layout manager is made for each new RecyclerView, and the scroll listener reads
        // this field, so it must be set before any scrolling.
        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recyclerUpgrades.setLayoutManager(layoutManager);
        recyclerUpgrades.addOnScrollListener(scrollListener);
    }

    private void search(String search) {
        FbApplication.getInstance().getDataStore().search(search, RenvevanUrls.getVersion(), 125);
    }

    private void updateFilterIcons(List<FilterParam> filters) {
        // Each header icon shows as selected while a filter of its type is active.
        imageName.setSelected(ViewUtils3.hasFilterOfType(filters, NameFilter.class));
        imageVersions.setSelected(ViewUtils3.hasFilterOfType(filters, RareTypeFilterItem.class));
    }

    // Loads the next page once the list is scrolled to its end
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Skips while a page is pending or the last page was short.
            if (loading || endReached) return;
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisibleItemCount = layoutManager.findFirstVisibleItemPosition();
            // Triggers once the last item is on screen. For example, with 10 items, 4 visible and
            // the first visible at 6, 4+6 ≥ 10 loads the next page. An empty list reports -1 and
            // is skipped, and a list under 10 items never pages.
            if (visibleItemCount + pastVisibleItemCount >= totalItemCount && !(pastVisibleItemCount < 0) && totalItemCount >= 10) {
                // The flag is raised and page bumped before the request, so the scroll events that
                // follow see loading and don't ask for page 3 while page 2 is on its way.
                loading = true;
                page++;
                presenter.loadPage(page);
            }
        }
    };

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getTitle2() {
        return null;
    }

    @Override
    public TrackerUpgradesPresenter getTracker() {
        return presenter;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onFiltersLoaded(List<FilterParam> params) {
        updateFilterIcons(params);
        ViewUtils3.bindFilters(layoutWholeFiltersPanel, layoutClearAllContainer, layoutFilters, params, clearFiltersListener, filterListener);
    }

    @Override
    public void onUpgradesLoaded(List<Countable> players) {
        loading = false;
        // A short page, such as 7 items, or an empty one, ends paging.
        if (players.size() < 10) endReached = true;
        // Page 1 replaces the list, which covers a reset after a filter change; later pages are
        // appended.
        if (page == 1) {
            adapter.setItems(players);
        } else {
            adapter.appendItems(players);
        }
        // The no-data text depends on the adapter's total, not on this batch, so an empty later
        // page keeps the list shown.
        if (adapter.getItemCount() > 0) {
            textNoData.setVisibility(View.GONE);
        } else {
            textNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Paging is reset first, so whatever the presenter loads after clearing replaces the list
     * rather than being appended.
     */
    public void onClearFilters() {
        resetPaging();
        presenter.clearFilters();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_tracker_upgrades, container, false);
        ButterKnife.bind(this, view);
        // The ascending and descending toggle is hidden on this screen.
        layoutAscDesc.setVisibility(View.GONE);
        setupRecycler();
        presenter.attachView(this);
        // A recreated view starts again from page 1, since the kept adapter is cleared.
        resetPaging();
        // page is 1 here after resetPaging.
        presenter.loadPage(page);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached and the scroll listener removed from the old RecyclerView, so
        // it cannot call loadPage after the view is gone.
        presenter.detachView();
        recyclerUpgrades.removeOnScrollListener(scrollListener);
    }

    @OnClick(R.id.layout_name)
    void onName() {
        presenter.onNameClick();
    }

    @OnClick(R.id.layout_versions)
    void onVersions() {
        presenter.onVersionsClick();
    }

    @Override
    public void resetPaging() {
        page = 1;
        loading = false;
        endReached = false;
        adapter.clearItems();
    }
}

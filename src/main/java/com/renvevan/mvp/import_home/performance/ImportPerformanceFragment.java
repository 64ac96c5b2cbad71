/*
 * Shows a paged, sortable list of player performance entries with a removable set of filter chips,
 * acting as the view for ImportPerformancePresenter. The fragment keeps the paging state (page,
 * loading, endReached) and the sort state (sortKey, order), and asks the presenter for pages
 * through loadPage. The presenter answers by calling setSortOptions with each page's items, or
 * setFilterItems when the active filters change. Every change of sort, order or filters follows
 * the same order: update labels, resetPaging to clear the adapter and counters, then load page 1.
 * Scrolling to the end of a list of at least 20 entries requests the next page, but only while no
 * load is in flight.
 */
package com.renvevan.mvp.import_home.performance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.view.AddedFilterView;
import com.renvevan.view.FlowLayout;

import java.util.List;

import lombok.Getter;

import app.core.ApplyFiltersListener;
import app.core.BaseFragment;
import app.core.FilterPanel;
import app.core.FilterParam;
import app.core.GenericListItemImportPerformancePlayer;
import app.core.ImportPerformancePresenter;
import app.core.ItemListAdapter;
import app.core.OpenPlayerClickHandler;

public class ImportPerformanceFragment extends BaseFragment implements FilterPanel {

    @Bind(R.id.filters_container) FlowLayout layoutFilters;
    @Bind(R.id.scroll_filters) ScrollView scrollFilters;
    @Bind(R.id.layout_filter_buttons) ViewGroup layoutFilterButtons;
    @Bind(R.id.text_no_players) TextView textNoPlayers;
    @Bind(R.id.image_top_bg) ImageView imageTopBg;
    @Bind(R.id.recycler) RecyclerView recycler;
    @Bind(R.id.layout_sort_list) ViewGroup layoutSortList;
    @Bind(R.id.text_sort) TextView textSort;
    @Bind(R.id.text_order) TextView textOrder;

    /**
     * Created once in onCreate, so it outlives view recreation. onCreateView empties it through
     * resetPaging before the first load.
     */
    private ItemListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Sort starts as games, descending. Lombok getters expose both values outside the class.
     */
    @Getter private String sortKey = "games";
    @Getter private String order = "desc";

    /**
     * loading blocks further page requests from the scroll listener until setSortOptions delivers
     * a page. endReached blocks them until the next resetPaging.
     */
    private boolean loading = false;
    /**
     * Number of the last requested page; it restarts at 1 on every reset.
     */
    private int page = 1;
    private boolean endReached = false;

    private ImportPerformancePresenter presenter = new ImportPerformancePresenter();

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // onScrolled fires many times per gesture. These guards keep at most one request
            // outstanding and stop requests once the last page has arrived.
            if (loading) {
                return;
            }
            if (endReached) {
                return;
            }
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            // load the next page once the end of a full list is reached
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= 20) {
                // Example: with 20 items loaded and 5 visible starting at position 15, 5 + 15 >=
                // 20, so page becomes 2. loading is set before the request so later scroll events
                // return early. The check on the first position skips the -1 that is returned when
                // no item is laid out. Because the total must be at least 20, a first page shorter
                // than 20 never triggers paging.
                page++;
                loading = true;
                presenter.loadPage(page);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ItemListAdapter(new OpenPlayerClickHandler());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_import_performance, container, false);
        // Binding must come before any use of recycler or the text views below.
        ButterKnife.bind(this, view);
        // Attached before the first loadPage so the presenter has a view to deliver results to.
        presenter.attach(this);
        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(scrollListener);
        // resetPaging here empties the adapter kept from an earlier view, so re-entering the
        // screen starts at page 1 instead of appending to old rows.
        updateSortLabels();
        resetPaging();
        presenter.loadPage(1);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached before super because it lives as long as the fragment and is
        // reused by the next view; the presenter is detached last.
        recycler.setAdapter(null);
        super.onDestroyView();
        presenter.detach();
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public String getPageName() {
        return null;
    }

    /**
     * Receives one page of results. It clears loading and appends rather than replaces. The empty
     * text shows only when this page and the whole list are both empty, so an empty page 3 after
     * 40 rows keeps it hidden. A page of 19 entries or fewer sets endReached. A page of exactly 20
     * does not, so one more request may follow and come back empty.
     */
    @Override
    public void setSortOptions(List<GenericListItemImportPerformancePlayer> items) {
        loading = false;
        adapter.appendEntries(items);
        textNoPlayers.setVisibility(items.size() == 0 && adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // a page with fewer than 20 entries is the last one
        if (items.size() < 20) {
            endReached = true;
        }
    }

    /**
     * Rebuilds the filter chips from scratch each time. With no filters it hides the filter area
     * and reloads through onApplyFilters, so removing the last filter refreshes the list at once.
     * With filters it only shows them, and the list reloads when the apply button is pressed.
     */
    @Override
    public void setFilterItems(List<FilterParam> items) {
        layoutFilters.removeAllViews();
        if (items.size() == 0) {
            scrollFilters.setVisibility(View.GONE);
            layoutFilterButtons.setVisibility(View.GONE);
            onApplyFilters();
        } else {
            scrollFilters.setVisibility(View.VISIBLE);
            layoutFilterButtons.setVisibility(View.VISIBLE);
            for (FilterParam filterParam : items) {
                AddedFilterView filterView = new AddedFilterView(getContext());
                // The tag carries the FilterParam. Removal goes through filtersListener with the
                // id the chip reports.
                filterView.setTag(filterParam);
                filterView.setFilter(filterParam.getLeagueName(), filtersListener);
                layoutFilters.addView(filterView);
            }
            // Posted so the scroll runs after the new chips are laid out; scrolling at once would
            // use the old content height.
            scrollFilters.post(new Runnable() {
                @Override
                public void run() {
                    scrollFilters.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    @Override
    public boolean isEnabled() {
        // Enabled exactly while the fragment's user-visible hint is set.
        return getUserVisibleHint();
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    /**
     * Forwards chip removals to the presenter by id. The chips themselves are rebuilt only in
     * setFilterItems.
     */
    ApplyFiltersListener filtersListener = (id) -> {
        presenter.removeFilter(id);
    };

    /**
     * Each label inserts a localized name into a localized template with String.format, for
     * example the sort-by template filled with the games name. A sortKey or order outside the
     * handled values leaves its label empty.
     */
    private void updateSortLabels() {
        if (sortKey.equals("games")) {
            textSort.setText(String.format(FbApplication.getDataController().getLocalizedString(R.string.import_sort_by), FbApplication.getDataController().getLocalizedString(R.string.import_home_games)));
        } else if (sortKey.equals("goals")) {
            textSort.setText(String.format(FbApplication.getDataController().getLocalizedString(R.string.import_sort_by), FbApplication.getDataController().getLocalizedString(R.string.import_home_goals)));
        } else if (sortKey.equals("goal_ratio")) {
            textSort.setText(String.format(FbApplication.getDataController().getLocalizedString(R.string.import_sort_by), FbApplication.getDataController().getLocalizedString(R.string.import_g_ratio)));
        } else if (sortKey.equals("assists")) {
            textSort.setText(String.format(FbApplication.getDataController().getLocalizedString(R.string.import_sort_by), FbApplication.getDataController().getLocalizedString(R.string.import_home_assists)));
        } else if (sortKey.equals("assist_ratio")) {
            textSort.setText(String.format(FbApplication.getDataController().getLocalizedString(R.string.import_sort_by), FbApplication.getDataController().getLocalizedString(R.string.import_a_ratio)));
        } else {
            textSort.setText("");
        }
        if (order.equals("asc")) {
            textOrder.setText(String.format(FbApplication.getDataController().getLocalizedString(R.string.import_order), FbApplication.getDataController().getLocalizedString(R.string.import_asc)));
        } else if (order.equals("desc")) {
            textOrder.setText(String.format(FbApplication.getDataController().getLocalizedString(R.string.import_order), FbApplication.getDataController().getLocalizedString(R.string.import_desc)));
        } else {
            textOrder.setText("");
        }
    }

    /**
     * Must run before any fresh loadPage(1). It clears loading and endReached so the scroll
     * listener can request pages again, and empties the adapter so page 1 is not appended after
     * old rows.
     */
    public void resetPaging() {
        page = 1;
        loading = false;
        endReached = false;
        adapter.clearItems();
    }

    //----------------clicks-----------------------

    @OnClick(R.id.layout_rating)
    public void onRating() {
        presenter.selectRating();
    }

    @OnClick(R.id.layout_club)
    public void onClub() {
        presenter.selectClub();
    }

    @OnClick(R.id.layout_nation)
    public void onNation() {
        presenter.selectNation();
    }

    @OnClick(R.id.layout_league)
    public void onLeague() {
        presenter.selectLeague();
    }

    @OnClick(R.id.layout_position)
    public void onPosition() {
        presenter.selectPosition();
    }

    @OnClick(R.id.layout_level)
    public void onVersions() {
        presenter.selectVersions();
    }

    @OnClick(R.id.button_apply)
    public void onApplyFilters() {
        resetPaging();
        presenter.loadPage(1);
    }

    @OnClick(R.id.button_clear)
    public void onClearFilters() {
        presenter.clearFilters();
    }

    @OnClick(R.id.text_order)
    public void onOrder() {
        // Toggles between the two known directions; any other value is left unchanged, though the
        // list still reloads.
        if (order.equals("asc")) {
            order = "desc";
        } else if (order.equals("desc")) {
            order = "asc";
        }
        updateSortLabels();
        resetPaging();
        presenter.loadPage(1);
    }

    @OnClick(R.id.text_games)
    public void onGames() {
        sortKey = "games";
        resetAndLoad();
    }

    @OnClick(R.id.text_goals)
    public void onGoals() {
        sortKey = "goals";
        resetAndLoad();
    }

    @OnClick(R.id.text_g_ratio)
    public void onGRatio() {
        sortKey = "goal_ratio";
        resetAndLoad();
    }

    @OnClick(R.id.text_assists)
    public void onAssists() {
        sortKey = "assists";
        resetAndLoad();
    }

    @OnClick(R.id.text_a_ratio)
    public void onARatio() {
        sortKey = "assist_ratio";
        resetAndLoad();
    }

    /**
     * Only shows or hides the sort choices; choosing one hides the list again through
     * resetAndLoad.
     */
    @OnClick(R.id.text_sort)
    public void onSort() {
        if (layoutSortList.getVisibility() == View.GONE) {
            layoutSortList.setVisibility(View.VISIBLE);
        } else {
            layoutSortList.setVisibility(View.GONE);
        }
    }

    /**
     * Same reload order as onOrder, then closes the sort list because a choice has been made.
     */
    private void resetAndLoad() {
        updateSortLabels();
        resetPaging();
        presenter.loadPage(1);
        layoutSortList.setVisibility(View.GONE);
    }

    /**
     * The presenter doubles as this fragment's tracker.
     */
    @Override
    public ImportPerformancePresenter getTracker() {
        return presenter;
    }

}

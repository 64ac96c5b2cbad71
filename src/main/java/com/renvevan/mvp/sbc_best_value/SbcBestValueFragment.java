/*
 * Shows a paged, filterable list of best-value results backed by SbcHubPresenter, with this
 * fragment serving as its BestValueView. onCreateView binds views, attaches the presenter, sets up
 * the list and app bar, resets paging and asks for page 1; results come back through onItemsLoaded
 * and are appended to the adapter. Scrolling near the end of the loaded items requests the next
 * page. Filter changes reported through onFiltersChanged redraw the filter panel and restart from
 * page 1. The loading, page and allDataLoaded fields are shared by the scroll listener, the load
 * callback and resetPagination.
 */
package com.renvevan.mvp.sbc_best_value;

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
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import app.core.AdListItem;
import app.core.ApplyFiltersListener;
import app.core.BaseFragment;
import core.BestValueView;
import app.core.CategoryFilterParam;
import app.core.ClearFiltersListener;
import app.core.Countable;
import app.core.AppServices;
import app.core.FilterParam;
import app.core.ItemListAdapter;
import app.core.ItemsObserver;
import app.core.PremiumUtils;
import app.core.PriceFilterParam;
import app.core.ScreenEvent;
import app.core.SbcHubPresenter;
import app.core.SetIdFilterItem;
import app.core.ViewUtils3;

public class SbcBestValueFragment extends BaseFragment implements BestValueView {

    @Bind(R.id.recycler_results)
    RecyclerView recyclerResults;

    @Bind(R.id.text_no_data)
    TextView textNoData;

    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @Bind(R.id.layout_whole_filters_panel)
    ViewGroup layoutWholeFiltersPanel;

    @Bind(R.id.layout_clear_all_container)
    ViewGroup layoutClearAllContainer;

    @Bind(R.id.layout_filters_container)
    ViewGroup layoutFilters;

    @Bind(R.id.layout_asc_desc)
    ViewGroup layoutAscDesc;

    @Bind(R.id.text_title)
    TextView textTitle;

    @Bind(R.id.image_categories)
    ImageView imageCategories;
    @Bind(R.id.image_sets)
    ImageView imageSets;
    @Bind(R.id.image_price)
    ImageView imagePrice;


    private ItemListAdapter adapter;
    private SbcHubPresenter presenter = new SbcHubPresenter();
    private LinearLayoutManager layoutManager;

    /**
     * loading blocks duplicate requests while a page is in flight, allDataLoaded stops paging once
     * a short page arrives, and page is the last page requested.
     */
    private boolean loading = false;
    private int page = 1;
    private boolean allDataLoaded = false;

    ClearFiltersListener clearFiltersListener = new ClearFiltersListener() {
        @Override
        public void onClear(Object o) {
            onClearFilters();
        }
    };

    private RecyclerView.OnScrollListener scrollListener26 = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (loading || allDataLoaded) return;
            // Despite their names, the first local holds the attached child count, the second the
            // total item count and the third the first visible position. Example: with 15 items
            // loaded and 7 on screen starting at position 8, 7 + 8 >= 15, so page 2 is requested.
            int pastVisiblesItems = layoutManager.getChildCount();
            int visibleItemCount = layoutManager.getItemCount();
            int totalItemCount = layoutManager.findFirstVisibleItemPosition();

            // Request the next page once the end of a full page is reached
            if ((pastVisiblesItems + totalItemCount >= visibleItemCount) && totalItemCount >= 0 && visibleItemCount >= 15) {
                page++;
                // Set before the request so that further scroll events are ignored until
                // onItemsLoaded clears it.
                loading = true;
                presenter.loadPage(page);
            }
        }
    };
    ApplyFiltersListener filterListener = new ApplyFiltersListener() {
        @Override
        public void onApply(Object o) {
            // Read before removeSelection, because removing a selection changes the count that the
            // reload decision depends on.
            final int totalSelectionCount = presenter.getSelectionCount();

            presenter.removeSelection(o);
            // Reload from the first page when the only selection was removed
            if (totalSelectionCount == 1) {
                resetPagination();
                presenter.loadPage(1);
            }
        }
    };

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public SbcHubPresenter getTracker() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, so it runs once per fragment instance rather than once per view,
        // using the fixed title from getTitle2.
        AppServices.register(new ScreenEvent(getTitle2()));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_sbc_best_value, container, false);
        ButterKnife.bind(this, view);
        layoutAscDesc.setVisibility(View.GONE);
        presenter.attachView(this);
        setupTitle();
        setupRecycler();
        setupAppBar(appBarLayout, presenter);
        // Must follow setupRecycler because resetPagination clears the adapter; it also discards
        // paging state left over from an earlier view of this fragment.
        resetPagination();
        presenter.loadPage(1);
        return view;
    }

    private void setupRecycler() {
        adapter = new ItemListAdapter(new ItemsObserver(presenter));
        recyclerResults.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recyclerResults.setLayoutManager(layoutManager);
        recyclerResults.addOnScrollListener(scrollListener26);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row when the fragment resumes; the adapter is null only before the first
        // view has been created.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
    }

    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @Override
    public void onItemsLoaded(List<Countable> newItems) {
        // Cleared first so the scroll listener may request again, unless this batch marks the end.
        loading = false;
        if (newItems != null) {
            adapter.appendEntries(newItems);
        }
        textNoData.setVisibility(newItems == null || newItems.size() == 0 ? View.VISIBLE : View.GONE);
        // A null or short batch ends paging: loads of 15, 15 and then 9 items set allDataLoaded
        // after the third call.
        if (newItems == null || newItems.size() < 15) {
            allDataLoaded = true;
        }
    }

    @Override
    public void onFiltersChanged(List<FilterParam> filters) {
        // The icons and the panel are rebuilt from the full filter list before onApplyFilters
        // restarts from page 1.
        updateFilterIcons(filters);
        ViewUtils3.setupFilterPanel(layoutWholeFiltersPanel, layoutClearAllContainer, layoutFilters, filters, clearFiltersListener, filterListener);
        onApplyFilters();
    }

    @Override
    public void resetPagination() {
        page = 1;
        loading = false;
        allDataLoaded = false;
        adapter.clearItems();
    }

    @Override
    public boolean isVisibleToUser() {
        return getUserVisibleHint();
    }

    @Override
    public String getTitle2() {
        return "SBC Best Value";
    }

    @Override
    public String getPageName() {
        return FbApplication.getAppResources().getString(R.string.drawer_sbc_best_value);
    }

    @Override
    public void refreshPremiumState() {
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) instanceof AdListItem) {
                    ((AdListItem) adapter.getItem(i)).setEnabled(!PremiumUtils.isPremiumUser());
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    private void setupTitle() {
        textTitle.setText(getPageName());
    }

    public void onApplyFilters() {
        resetPagination();
        presenter.loadPage(1);
    }

    public void onClearFilters() {
        // Reached through clearFiltersListener, which ViewUtils3.setupFilterPanel receives.
        presenter.clearSelections();
    }


    @OnClick(R.id.layout_categories)
    public void onFilterCategories() {
        presenter.openCategoriesDialog();
    }

    @OnClick(R.id.layout_sets)
    public void onFilterSets() {
        presenter.openSetsChallenges();
    }

    @OnClick(R.id.layout_price)
    public void onFilterPrice() {
        presenter.openPricePresets();
    }

    /**
     * Each icon is marked selected when the filter list holds at least one parameter of its type.
     */
    private void updateFilterIcons(List<FilterParam> filters) {
        imageCategories.setSelected(ViewUtils3.hasFilterType(filters, CategoryFilterParam.class));
        imageSets.setSelected(ViewUtils3.hasFilterType(filters, SetIdFilterItem.class));
        imagePrice.setSelected(ViewUtils3.hasFilterType(filters, PriceFilterParam.class));
    }

}

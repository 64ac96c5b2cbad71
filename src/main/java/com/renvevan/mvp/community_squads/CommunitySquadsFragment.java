/*
 * Shows a paged list of community squads with a filter panel, pull-to-refresh and buttons that
 * open the presenter's filter pickers. SquadBuilderFragment acts as presenter: the fragment
 * requests a page with openSquadSave, results return through showSquads and are appended to the
 * ItemListAdapter, and filter panels arrive through showFilters. The loading, page and reachedEnd
 * fields are shared by the scroll listener, onApplyFilters and showSquads. Together they keep
 * load-more from firing while a request is pending or after the last page. Every reload path,
 * whether first display, refresh, filter change or cleared filter, goes through onApplyFilters,
 * which starts again at page 1.
 */
package com.renvevan.mvp.community_squads;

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

import lombok.Getter;

import app.core.AdListItem;
import app.core.AppServices;
import app.core.ApplyFiltersListener;
import app.core.BaseFragment;
import app.core.ClearFiltersListener;
import app.core.Countable;
import app.core.FilterParam;
import app.core.ItemListAdapter;
import app.core.PremiumUtils;
import app.core.ScreenEvent;
import app.core.SquadBuilderFragment;
import app.core.SquadBuilderListSource;
import app.core.CommunitySquadsScreenView;
import app.core.RenvevanUrls;
import app.core.ViewUtils3;

public class CommunitySquadsFragment extends BaseFragment implements CommunitySquadsScreenView {

    @Bind(R.id.app_bar_layout) AppBarLayout appBarLayout;

    @Bind(R.id.recycler) RecyclerView recyclerView;
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.layout_filters_container) ViewGroup layoutFilters;
    @Bind(R.id.text_title) TextView textTitle;
    @Bind(R.id.layout_clear_all_container) ViewGroup layoutClearAllContainer;
    @Bind(R.id.layout_whole_filters_panel) ViewGroup layoutWholeFiltersPanel;
    @Bind(R.id.layout_asc_desc) ViewGroup layoutAscDesc;
    @Bind(R.id.layout_price) ViewGroup layoutPrice;
    @Bind(R.id.text_my_squads_year) TextView textYear;
    @Bind(R.id.image_my_squads_year) ImageView imageYearDropDown;
    @Bind(R.id.text_no_squads) TextView textNoSquads;
    @Bind(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in onCreate, before any view exists, and handed to the recycler in onCreateView.
     */
    protected ItemListAdapter adapter;

    @Getter
    private SquadBuilderFragment presenter = new SquadBuilderFragment();
    private LinearLayoutManager layoutManager;

    /**
     * loading stays true from a page request until showSquads receives the page. page counts from
     * 1, and reachedEnd turns true once a page comes back shorter than pageSize.
     */
    private boolean loading = false;
    private int page = 1;
    private boolean reachedEnd = false;
    /**
     * One full page is 100 items; both the end-of-list test in showSquads and the load-more check
     * compare against this value.
     */
    private int pageSize = 100;

    /**
     * When a filter is cleared in the panel, the presenter's items are cleared first and the list
     * is then reloaded from page 1.
     */
    private ClearFiltersListener filterListener = new ClearFiltersListener() {
        @Override
        public void onClear(Object filter) {
            presenter.clearItems();
            onApplyFilters();
        }
    };

    @Override public boolean isTrackingEnabled() { return true; }

    private RecyclerView.OnScrollListener scrollListener10 = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Nothing is requested while a load is pending or after a short page has shown there
            // is no more data.
            if (loading || reachedEnd) return;

            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            // Example: with 100 items loaded, 8 rows on screen and the first visible at position
            // 92, 92 + 8 >= 100 reaches the bottom. isAvailable rules out the -1 position reported
            // when no row is visible, and isMax stops load-more while the list holds less than one
            // full page.
            boolean isItemReached = visibleItemCount + firstVisibleItem >= totalItemCount;
            boolean isAvailable = firstVisibleItem >= 0;
            boolean isMax = totalItemCount >= pageSize;
            if (isItemReached && isAvailable && isMax) {
                // page is raised and loading is set before the call, so scroll events that fire
                // during the request return early.
                page++;
                loading = true;
                presenter.openSquadSave(page);
            }

        }
    };

    /**
     * Passed to the filter panel as its apply listener; each applied entry is removed from the
     * presenter's items.
     */
    ApplyFiltersListener callback = new ApplyFiltersListener() {
        @Override
        public void onApply(Object entry) {
            presenter.removeItem(entry);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ItemListAdapter(new SquadBuilderListSource(presenter));
        // A ScreenEvent titled with getTitle2 is registered once per fragment creation, not on
        // each view rebuild.
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_community_squads, container, false);
        // Must run before hideYearViews and every other use of the bound fields, which are null
        // until then.
        ButterKnife.bind(this, view);
        hideYearViews();

        // The view is attached before onApplyFilters below issues the first page request.
        presenter.attachView(this);
        recyclerView.setAdapter(adapter);
        // Stored in a field because the scroll listener reads its counts; it is set before that
        // listener is added.
        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener10);

        // Pull-to-refresh starts over at page 1, and showSquads turns the spinner off when the
        // page arrives.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onApplyFilters();
            }
        });

        // The first page is requested as soon as the view is built.
        onApplyFilters();
        textTitle.setText(getPageName());

        // Set up the appbar
        setupAppBar(appBarLayout, presenter);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with attachView in onCreateView and run on each view teardown; the adapter and
        // presenter remain with the fragment instance.
        presenter.unregisterScreen();
    }

    @Override
    public void showFilters(List<FilterParam> filters) {
        // The ascending/descending control is hidden on this screen. The panel is then rebuilt
        // with filterListener for clears and callback for applies, and the list reloads from page
        // 1.
        layoutAscDesc.setVisibility(View.GONE);
        ViewUtils3.setupFilterPanel(layoutWholeFiltersPanel, layoutClearAllContainer, layoutFilters, filters, filterListener, callback);
        onApplyFilters();
    }

    @Override
    public void showSquads(List<Countable> items) {
        // Any page that arrives ends the pending load and the refresh spinner, including a null
        // page, which is handled as an empty list.
        loading = false;
        swipeRefreshLayout.setRefreshing(false);

        if (items == null) items = new ArrayList<>();
        // A page shorter than pageSize marks the end: 40 items set reachedEnd and stop scroll
        // loading. Exactly 100 items leave it false, so one more page can be requested, and that
        // page may come back empty.
        reachedEnd = items.size() < pageSize;

        // Only an empty first page shows the no-squads state; an empty later page appends nothing
        // and keeps the rows already shown.
        if (items.isEmpty() && page == 1) {
            showNoSquads();
        } else {
            hideNoSquads();
            adapter.appendEntries(items);
        }
    }

    @Override
    public String getTitle2() {
        // Fixed title used for the ScreenEvent registered in onCreate; the on-screen title comes
        // from getPageName.
        return "Community Squad";
    }

    @Override
    public String getYear() {
        return RenvevanUrls.getVersion();
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.community_squads_title);
    }

    /**
     * loading is set and page reset to 1 before the adapter is emptied and page 1 is requested;
     * showSquads clears loading again when the result arrives.
     */
    public void onApplyFilters() {
        loading = true;
        page = 1;
        adapter.setItems(new ArrayList<>());
        presenter.openSquadSave(page);
    }

    private void showNoSquads() {
        textNoSquads.setVisibility(View.VISIBLE);
        // The list is emptied, and a user without premium gets one AdListItem in its place.
        // Premium users see an empty list under the message.
        adapter.clearItems();
        List items = new ArrayList<>();
        if (!PremiumUtils.isPremium()) {
            AdListItem adItem = new AdListItem(getUserVisibleHint(), 0);
            items.add(adItem);
        }
        adapter.setItems(items);
    }

    private void hideYearViews() {
        textYear.setVisibility(View.GONE);
        imageYearDropDown.setVisibility(View.GONE);
    }

    private void hideNoSquads() {
        textNoSquads.setVisibility(View.GONE);
    }

    @OnClick(R.id.image_back) void onBack() {
        // When no GlobalActivity instance exists, the back tap does nothing.
        if (GlobalActivity.getInstance() != null) GlobalActivity.getInstance().navigateUp();
    }

    @OnClick(R.id.layout_rating) public void onRating() {
        presenter.openRatingDialog();
    }

    @OnClick(R.id.layout_chemistry) public void onChemistry() {
        presenter.openChemistryDialog();
    }

    @OnClick(R.id.layout_formation) public void onFormation() {
        presenter.openFormationDialog();
    }

    @OnClick(R.id.layout_players) public void onPlayers() {
        presenter.openPlayerPicker();
    }

    @OnClick(R.id.layout_cln) public void onCln() {
        presenter.openClnDialog();
    }

    @OnClick(R.id.layout_price) public void onPrice() {
        presenter.openPricePresets();
    }
}

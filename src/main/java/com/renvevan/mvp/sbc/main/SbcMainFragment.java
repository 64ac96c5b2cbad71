package com.renvevan.mvp.sbc.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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
import java.util.Collections;
import java.util.List;

import lombok.Generated;

import app.core.AppServices;
import app.core.ApplyFiltersListener;
import app.core.BaseFragment;
import app.core.CategoryFilter;
import app.core.CategoryIdFilter;
import app.core.ClearFiltersListener;
import app.core.ChallengesNavigator;
import app.core.Countable;
import app.core.FilterParam;
import app.core.ItemListAdapter;
import app.core.LoanFilter;
import app.core.PlatformIdComparator;
import app.core.PremiumUtils;
import app.core.PriceComparator;
import app.core.ScreenEvent;
import app.core.SbcPresenter;
import app.core.SbcResult;
import app.core.SbcResultItem;
import app.core.SbcScreenView;
import app.core.SbcSetWrapper;
import app.core.SortFilter;
import app.core.TypeFilter;
import app.core.ViewUtils3;

public class SbcMainFragment extends BaseFragment implements SbcScreenView {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_favourites)
    ViewGroup layoutFavourites;
    @Bind(R.id.sbc_sets_list)
    RecyclerView recycler;
    @Bind(R.id.sbc_sets_pull_to_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.layout_filters_container)
    ViewGroup layoutFilters;
    @Bind(R.id.layout_clear_all_container)
    ViewGroup layoutClearAllContainer;
    @Bind(R.id.layout_whole_filters_panel)
    ViewGroup layoutWholeFiltersPanel;
    @Bind(R.id.layout_asc_desc)
    ViewGroup layoutAscDesc;
    @Bind(R.id.layout_filters_scrollable)
    ViewGroup layoutFiltersScrollable;
    @Bind(R.id.image_category)
    AppCompatImageView imageCategory;
    @Bind(R.id.image_type)
    AppCompatImageView imageType;
    @Bind(R.id.image_repeat)
    AppCompatImageView imageRepeat;
    @Bind(R.id.image_loans)
    AppCompatImageView imageLoans;
    @Bind(R.id.image_sort)
    AppCompatImageView imageSort;
    @Bind(R.id.text_favourites)
    TextView textFavourites;
    @Bind(R.id.image_favourites)
    ImageView imageFavorite;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.image_clear)
    ImageView imageClear;
    @Bind(R.id.layout_search)
    ViewGroup layoutSearch;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.view_toolbar_space)
    View viewToolbarSpace;
    @Bind(R.id.sbc_sets_empty_text)
    TextView setsEmptyTextView;

    private List<String> selectedTags;
    private String newTag = null;
    private SbcPresenter presenter = new SbcPresenter();
    private boolean favouritesOnly = false;
    protected ItemListAdapter adapter;
    private List<FilterParam> filters = new ArrayList<>();
    private List<SbcSetWrapper> sets;
    private boolean pendingRefresh = false;
    int favouriteCount = 0;

    ApplyFiltersListener filterChangeListener = new ApplyFiltersListener() {
        @Override
        public void onApply(Object item) {
            presenter.removeMessage(item);
            onApplyFilters();
        }
    };

    ClearFiltersListener clearFiltersListener = new ClearFiltersListener() {
        @Override
        public void onClear(Object item) {
            onClearFilters();
        }
    };

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            String search = text == null ? "" : text.toString();
            imageClear.setVisibility(search.isEmpty() ? View.GONE : View.VISIBLE);
            recycler.removeOnScrollListener(getScrollListener());
            presenter.setSearchQuery(search);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };


    public static SbcMainFragment newInstance(int screenType) {
        Bundle args = new Bundle();
        args.putInt("SbcMainFragment.screen.type", screenType);
        SbcMainFragment fragment = new SbcMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Lifecycle methods overrides
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ItemListAdapter(new ChallengesNavigator());
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().applySoftInputMode();
        }
        AppServices.register(new ScreenEvent(getTitle2()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_sbc_main, container, false);
        ButterKnife.bind(this, view);

        layoutAscDesc.setVisibility(View.GONE);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.reload();
            }
        });
        setupRecyclerScroll(recycler, viewToolbarSpace, presenter, ViewUtils3.dpToPx(40.0F));
        editSearch.setHint(FbApplication.getInstance().getLocalizedString(R.string.sbc_search_24));
        editSearch.addTextChangedListener(searchWatcher);
        editSearch.setFocusableInTouchMode(true);
        configureToolbar();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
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
        presenter.detachView();
        releaseAdapter();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        onVisible();
    }

    @OnClick(R.id.layout_category)
    void onFilterCategory() {
        String filterValue = getFilterValue(CategoryFilter.class.getName());
        // without a selected category fall back to the first tag
        if (filterValue == null && !(selectedTags == null || selectedTags.isEmpty())) {
            filterValue = selectedTags.get(0);
        }
        presenter.showCategoryFilter(selectedTags, filterValue);
    }

    @OnClick(R.id.layout_type)
    void onFilterType() {
        presenter.showTypeFilter(getFilterValue(TypeFilter.class.getName()));
    }

    @OnClick(R.id.layout_repeat)
    void onFilterRepeat() {
        presenter.showRepeatFilter(getFilterValue(CategoryIdFilter.class.getName()));
    }

    @OnClick(R.id.layout_loans)
    void onFilterLoans() {
        presenter.showLoanFilter(getFilterValue(LoanFilter.class.getName()));
    }

    @OnClick(R.id.layout_sort)
    void onFilterSort() {
        presenter.showSortFilter(getFilterValue(SortFilter.class.getName()));
    }

    @OnClick(R.id.image_clear)
    void onClearPressed() {
        editSearch.setText("");
    }

    @OnClick(R.id.layout_favourites)
    void onFavorite() {
        if (!FbApplication.getInstance().isLoggedIn()) {
            presenter.showLoginPrompt();
            return;
        }

        if (favouriteCount == 0) {
            favouritesOnly = false;
            updateFavouritesView();
        } else {
            setRefreshing(!favouritesOnly);
        }

        recycler.removeOnScrollListener(getScrollListener());
        presenter.setShowOnlyAvailable(favouritesOnly);

    }

    @Override
    public void setPage(int page) {
        this.favouriteCount = page;
        updateFavouritesView();
    }

    private void updateFavouritesView() {
        if (favouritesOnly && (favouriteCount > 0)) {
            hideFiltersPanel();
            textFavourites.setText(ViewUtils3.formatCount(favouriteCount));
            textFavourites.setVisibility(View.VISIBLE);
            imageFavorite.setImageBitmap(FbApplication.getInstance().loadBitmap("favourite_icon_filled_primary"));
        } else if (favouritesOnly && favouriteCount == 0) {
            hideFiltersPanel();
            textFavourites.setVisibility(View.INVISIBLE);
            imageFavorite.setImageBitmap(FbApplication.getInstance().loadBitmap("favourite_icon"));
        } else if (favouriteCount > 0) {
            showFiltersPanel();
            textFavourites.setText(ViewUtils3.formatCount(favouriteCount));
            textFavourites.setVisibility(View.VISIBLE);
            imageFavorite.setImageBitmap(FbApplication.getInstance().loadBitmap("favourite_icon_filled_secondary"));
        } else {
            showFiltersPanel();
            textFavourites.setVisibility(View.INVISIBLE);
            imageFavorite.setImageBitmap(FbApplication.getInstance().loadBitmap("favourite_icon_secondary"));
        }
    }

    private void addRecyclerDecoration() {
        recycler.addOnScrollListener(getScrollListener());
    }

    private void addRecyclerDecorationAfterShow() {
        recycler.addOnScrollListener(getScrollListener());
    }

    private void addRecyclerDecorationAfterUpdate() {
        recycler.addOnScrollListener(getScrollListener());
    }

    private void releaseAdapter() {
        ViewUtils3.updateAdapterVisibility(adapter, recycler, false);
        adapter.clearItems();
    }

    private void configureToolbar() {
        if (getCurrentPage() == 294) {
            if (GlobalActivity.getInstance() != null) {
                GlobalActivity.getInstance().setTopPanelCollapsed(false);
                GlobalActivity.getInstance().setTopBarTitle(getPageName());
            }
            layoutFavourites.setVisibility(View.GONE);
        }
    }

    // Private methods (utils)
    private FilterParam findFilterByClass(List<FilterParam> filters, String className) {
        if (filters == null || filters.size() == 0) return null;

        for (FilterParam filter : filters) {
            if (filter.getClass().getName().equals(className)) return filter;
        }
        return null;
    }

    private List<SbcSetWrapper> filterSets(List<SbcSetWrapper> sets, List<FilterParam> filters) {
        List<SbcSetWrapper> result = new ArrayList<>();
        if (sets == null) return result;

        for (SbcSetWrapper set : sets) {
            if (!matchesFilters(set, filters)) continue;

            result.add(set);
        }

        // apply sort if present
        if (findFilterByClass(filters, SortFilter.class.getName()) != null) {
            if (((SortFilter) findFilterByClass(filters, SortFilter.class.getName())).getValue().equals("Descending price")) {
                Collections.sort(result, new PriceComparator());
            } else {
                Collections.sort(result, new PlatformIdComparator());
            }
        }
        return result;
    }

    private boolean matchesFilters(SbcSetWrapper sbcSetWrapper, List<FilterParam> filters) {
        if (sbcSetWrapper == null) return false;
        if (filters == null || filters.size() == 0) return true;

        // consider type filter
        if (findFilterByClass(filters, TypeFilter.class.getName()) != null) {
            if (((TypeFilter) findFilterByClass(filters, TypeFilter.class.getName())).getFilterId().equals("Players")) {
                // consider players
                if (sbcSetWrapper.getSbc() != null && (sbcSetWrapper.getSbc().getPlayerReward() != null || sbcSetWrapper.getSbc().getLoanPlayerReward() != null)) {

                } else {
                    return false;
                }
            } else {
                // consider category
                if (sbcSetWrapper.getSbc() != null && (sbcSetWrapper.getSbc().getCategoryInfo() != null)) {

                } else {
                    return false;
                }
            }
        }

        // consider loan filter
        if (findFilterByClass(filters, LoanFilter.class.getName()) != null) {
            if (((LoanFilter) findFilterByClass(filters, LoanFilter.class.getName())).getFilterId().equals("Loans")) {
                if (sbcSetWrapper.getSbc() != null && (sbcSetWrapper.getSbc().getLoanPlayerReward() != null)) {

                } else {
                    return false;
                }
            } else {
                if (sbcSetWrapper.getSbc() != null && (sbcSetWrapper.getSbc().getLoanPlayerReward() == null)) {

                } else {
                    return false;
                }
            }
        }

        // consider repetitive filter
        if (findFilterByClass(filters, CategoryIdFilter.class.getName()) != null) {
            if (((CategoryIdFilter) findFilterByClass(filters, CategoryIdFilter.class.getName())).getFilterId().equals("Repeatable")) {
                // consider repetitive sbc
                if (sbcSetWrapper.getSbc() != null && sbcSetWrapper.getSbc().isRepeatable()) {

                } else {
                    return false;
                }
            } else {
                if (sbcSetWrapper.getSbc() != null && !sbcSetWrapper.getSbc().isRepeatable()) {

                } else {
                    return false;
                }
            }
        }

        return true;
    }

    private String getFilterValue(String className) {
        if (className == null) return null;
        for (FilterParam filter : filters) {
            if (filter.getClass().getName().equals(className)) return filter.getLeagueId();
        }
        return null;
    }

    private boolean hasCategoryFilter() {
        for (FilterParam filter : filters) {
            if (filter.getClass().getName().equals(CategoryFilter.class.getName())) return true;
        }
        return false;
    }

    private void hideFiltersPanel() {
        recycler.removeOnScrollListener(getScrollListener());
        layoutFiltersScrollable.setVisibility(View.GONE);
        recycler.post(() -> addRecyclerDecoration());
    }

    private void showFiltersPanel() {
        recycler.removeOnScrollListener(getScrollListener());
        layoutFiltersScrollable.setVisibility(View.VISIBLE);
        recycler.post(() -> addRecyclerDecorationAfterShow());
    }

    private void showSets(List<SbcSetWrapper> sets) {
        recycler.removeOnScrollListener(getScrollListener());
        List<SbcSetWrapper> sbcSets = new ArrayList<>(sets);
        List<Countable> setList = null;
        if (!PremiumUtils.isPremium() && getCurrentPage() != 294) {
            setList = ViewUtils3.splitIntoColumns(sbcSets, 2, 2, 2, 8, 0, true);
        } else {
            setList = (List<Countable>) (List<?>) sbcSets;
        }
        adapter.setItems(setList);
        setsEmptyTextView.setVisibility(sets.size() > 0 ? View.GONE : View.VISIBLE);
        recycler.post(() -> addRecyclerDecorationAfterUpdate());
        setsEmptyTextView.setVisibility(sets.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void updateFilterSelections(List<FilterParam> filters) {
        imageCategory.setSelected(ViewUtils3.containsFilter(filters, CategoryFilter.class));
        imageType.setSelected(ViewUtils3.containsFilter(filters, TypeFilter.class));
        imageRepeat.setSelected(ViewUtils3.containsFilter(filters, CategoryIdFilter.class));
        imageLoans.setSelected(ViewUtils3.containsFilter(filters, LoanFilter.class));
        imageSort.setSelected(ViewUtils3.containsFilter(filters, SortFilter.class));
    }

    private void onApplyFilters() {
        if (!hasCategoryFilter()) {
            if (selectedTags != null && selectedTags.size() > 0) {
                // apply automatic category filter
                presenter.loadSbcData(selectedTags.get(0), true);
            }
        } else {
            showSets(filterSets(sets, filters));
            if(recycler.getLayoutManager() != null) {
                recycler.getLayoutManager().scrollToPosition(0);
            }
        }
    }

    public void onClearFilters() {
        if (selectedTags != null && selectedTags.size() > 0) {
            presenter.loadSbcData(selectedTags.get(0), true);
        }
        presenter.clearMessages();
    }

    private String findNewTag(List<String> tags) {
        for (String tag : tags) {
            if (tag.equalsIgnoreCase("NEW")) {
                return tag;
            }
        }
        return null;
    }

    // Public API
    @Override
    public void showResult(SbcResult result) {
        if (adapter.getItemCount() == 0 || result == null || result.getItems() == null) return;

        for (Countable item : adapter.getItems()) {
            if (item instanceof SbcSetWrapper) {
                SbcSetWrapper set = (SbcSetWrapper) item;
                if (set.getSbc() == null) continue;
                for (SbcResultItem resultItem : result.getItems()) {
                    if (resultItem.getId().equals(set.getSbc().getId())) {
                        set.setFirstCount(resultItem.getFirstCount());
                        set.setSecondCount(resultItem.getSecondCount());
                        break;
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPlayers(List<SbcSetWrapper> sets) {
        this.sets = sets;
        showSets(filterSets(sets != null ? sets : new ArrayList<>(), filters));
    }

    @Override
    public void showChallenges(List<FilterParam> filterParams) {
        filters = filterParams;
        updateFilterSelections(filters);
        ViewUtils3.setupFilterPanel(layoutWholeFiltersPanel, layoutClearAllContainer, layoutFilters, filterParams, clearFiltersListener, filterChangeListener);
        onApplyFilters();
    }

    @Override
    public void showEmptyState() {
        if (adapter == null) return;
        boolean isTier = !PremiumUtils.isPremium();
        isTier &= getCurrentPage() != 294;
        ViewUtils3.updateAdapterVisibility(adapter, recycler, isTier);
    }

    @Override
    public void showProgress() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void hideProgress() {
        if (getCurrentPage() == 294) {
            if (GlobalActivity.getInstance() != null) {
                GlobalActivity.getInstance().navigateUp();
            }
        }
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        this.favouritesOnly = refreshing;
        if (refreshing) {
            onClearFilters();
        }
        updateFavouritesView();
    }

    @Override
    public String getTitle2() {
        return "Sbc Main";
    }

    @Override
    public int getCurrentPage() {
        Bundle args = getArguments();
        if (args != null && args.containsKey("SbcMainFragment.screen.type")) {
            return args.getInt("SbcMainFragment.screen.type");
        }
        return 66;
    }

    @Override
    public String getPageName() {
        if (getCurrentPage() == 294) {
            return FbApplication.getInstance().getLocalizedString(R.string.notifications_sbc_add_title);
        }
        return FbApplication.getInstance().getLocalizedString(R.string.drawer_sbc_solutions);
    }

    @Override
    public void showNames(List<String> categories) {
        if (categories == null || categories.isEmpty()) return;

        this.selectedTags = categories;

        presenter.loadSbcData(selectedTags.get(0), true);
        newTag = findNewTag(categories);
    }

    @Override
    public void showTitle(String title) {
        if (title == null || adapter == null) return;

        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (!(adapter.getItem(i) instanceof SbcSetWrapper)) continue;
            SbcSetWrapper set = (SbcSetWrapper) adapter.getItem(i);
            if (set.getSbc() != null && set.getSbc().getId() != null && set.getSbc().getId().equals(title)) {
                ((ChallengesNavigator) adapter.getListener()).saveItemSet(set.getSbc());
                return;
            }
        }
    }

    @Override
    public void showTab(int position) {
        if (adapter.getItemCount() > position) {
            SbcSetWrapper sbcSetWrapper = adapter.getItem(position) instanceof SbcSetWrapper ? (SbcSetWrapper) adapter.getItem(position) : null;
            if (sbcSetWrapper != null) {
                sbcSetWrapper.setStatus(0);
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void showMessage(String id, String count) {
        if (adapter.getItems() == null) return;

        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i) instanceof SbcSetWrapper) {
                if (((SbcSetWrapper) adapter.getItems().get(i)).getSbc() != null && ((SbcSetWrapper) adapter.getItems().get(i)).getSbc().getId() != null && ((SbcSetWrapper) adapter.getItems().get(i)).getSbc().getId().equals(id)) {
                    if (count.equals("1")) {
                        ((SbcSetWrapper) adapter.getItems().get(i)).setFirstCount(((SbcSetWrapper) adapter.getItems().get(i)).getFirstCountValue() + 1);
                    } else {
                        ((SbcSetWrapper) adapter.getItems().get(i)).setSecondCount(((SbcSetWrapper) adapter.getItems().get(i)).getSecondCountValue() + 1);
                    }
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    @Generated
    public SbcPresenter getTracker() {
        return presenter;
    }
}

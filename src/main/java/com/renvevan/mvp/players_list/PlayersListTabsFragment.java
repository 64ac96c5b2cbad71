package com.renvevan.mvp.players_list;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.PagerDotsView;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.players_list.tabs.PlayerListFragment;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import lombok.Generated;

import core.AttackingWorkRateFilterItem;
import app.core.PositionFilter;
import app.core.BodyTypeFilter;
import app.core.LeagueFilter;
import app.core.FootPositionFilter;
import app.core.HeaderItem;
import com.renvevan.gateway.response.StatFilter;
import app.core.EvoFilterEvolution;
import app.core.ClubFilter;
import app.core.ClearFiltersListener;
import app.core.NameFilter;
import app.core.FilterGenderSelectedEvent;
import core.FootFilter;
import app.core.FreeOnlyFilter;
import app.core.HideCombinationsFilter;
import app.core.SearchPlayerItem;
import app.core.PriceFilter;
import app.core.WeightFilterParam;
import app.core.ApplyFiltersListener;
import app.core.ActiveEvosFilterItem;
import app.core.ClubFilterValue;
import app.core.HeightFilterParam;
import app.core.NationFilter;
import app.core.SearchPlayerActions;
import app.core.ScreenEvent;
import app.core.PriceTrendFilter;
import app.core.AppServices;
import app.core.PlayerRoleFilterParam;
import app.core.RppFilterItem;
import app.core.BaseFragment;
import app.core.MinPsFilter;
import app.core.PrpPriceFilter;
import app.core.RatingFilter;
import app.core.FilterFormatter;
import app.core.Countable;
import app.core.PlayStyleFilterItem;
import app.core.SkillFilter;
import app.core.PlayersPagerAdapter;
import app.core.RenvevanUrls;
import core.ViewUtils;
import core.PlayersListView;
import app.core.PremiumUtils;
import app.core.PlayStyleFilter;
import app.core.FilterRealFaceEvent;
import app.core.SortFilterItem;
import app.core.SaveFiltersEvent;
import app.core.StickyMessageEvent;
import app.core.ItemListAdapter;
import app.core.FilterParam;
import app.core.IntlReputationFilter;
import app.core.AccelerateFilterItem;
import app.core.WorkRateFilterItem;
import app.core.PlayersListPresenter;
import shared.RoleFilter;

public class PlayersListTabsFragment extends BaseFragment implements PlayersListView, PlayerListFragment.PlayerListCallback {

    private static final String KEY_TYPE = "PlayersListTabsFragment.key.type";
    private static final String KEY_YEAR = "PlayersListTabsFragment.key.year";
    private static final String KEY_VALUE = "PlayersListTabsFragment.key.value";
    private static final String KEY_VALUE_EXTRA = "PlayersListTabsFragment.key.extra.value";
    private static final String KEY_IS_EVO = "PlayersListTabsFragment.key.is.evo";

    private PlayersListPresenter presenter = new PlayersListPresenter();

    private TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String search = s == null ? "" : s.toString();
            imageClear.setVisibility(search.isEmpty() ? View.GONE : View.VISIBLE);
            if (search.length() > 2) {
                presenter.selectSavedFilter(search, getTracker().getSearchKey());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.pager) ViewPager pager;
    @Bind(R.id.app_bar_layout) AppBarLayout appBarLayout;
    @Bind(R.id.image_name) ImageView imageName;
    @Bind(R.id.image_version) ImageView imageVersion;
    @Bind(R.id.image_position) ImageView imagePosition;
    @Bind(R.id.image_club) ImageView imageClub;
    @Bind(R.id.image_nation) ImageView imageNation;
    @Bind(R.id.image_league) ImageView imageLeague;
    @Bind(R.id.layout_clear_all_container) ViewGroup layoutClearAllContainer;
    @Bind(R.id.layout_whole_filters_panel) ViewGroup layoutWholeFiltersPanel;
    @Bind(R.id.layout_filters_container) ViewGroup layoutFilters;
    @Bind(R.id.image_price) ImageView imagePrice;
    @Bind(R.id.recycler_left) RecyclerView recyclerLeft;
    @Bind(R.id.view_left_recycler_cover) View viewLeftRecyclerCover;
    @Bind(R.id.view_titles) View viewTitles;
    @Bind(R.id.layout_asc_desc) ViewGroup layoutAscDesc;
    @Bind(R.id.text_filter_year) TextView textFilterYear;
    @Bind(R.id.progress_pagination) ProgressBar progressPagination;
    @Bind(R.id.image_year) ImageView imageFilterYear;
    @Bind(R.id.image_rating) ImageView imageRating;
    @Bind(R.id.image_playstyles) ImageView imagePlaystyles;
    @Bind(R.id.image_stats) ImageView imageStats;
    @Bind(R.id.image_sm_wf) ImageView imageSmWf;
    @Bind(R.id.image_work_rate) ImageView imageWorkrate;
    @Bind(R.id.image_foot) ImageView imageFoot;
    @Bind(R.id.image_build) ImageView imageBuild;
    @Bind(R.id.image_misc) ImageView imageMisc;
    @Bind(R.id.layout_evolution) ViewGroup layoutEvolution;
    @Bind(R.id.layout_combo) ViewGroup layoutCombo;
    @Bind(R.id.image_evolution) ImageView imageEvolution;
    @Bind(R.id.image_combo) ImageView imageCombo;
    @Bind(R.id.layout_playstyles) ViewGroup layoutPlaystyles;
    @Bind(R.id.text_no_data) TextView textNoData;
    @Bind(R.id.layout_ads) ViewGroup layoutAds;
    @Bind(R.id.layout_no_data) ViewGroup layoutNoData;
    @Bind(R.id.pager_dots) PagerDotsView pagerDotsView;
    @Bind(R.id.layout_name) ViewGroup layoutName;
    @Bind(R.id.shadow_filter_icons) View shadowFilterIcons;
    @Bind(R.id.scroll_filter_icons) HorizontalScrollView scrollFilterIcons;
    @Bind(R.id.layout_filters_scrollable) ViewGroup layoutFiltersScroll;
    @Bind(R.id.layout_work_rate) ViewGroup layoutWorkRate;
    @Bind(R.id.layout_roles) ViewGroup layoutRoles;
    @Bind(R.id.image_roles) ImageView imageRoles;
    @Bind(R.id.layout_toolbar) ViewGroup layoutToolbar;
    @Bind(R.id.layout_year) ViewGroup layoutYear;
    @Bind(R.id.layout_search) ViewGroup layoutSearch;
    @Bind(R.id.edit_search) EditText editSearch;
    @Bind(R.id.image_clear) ImageView imageClear;
    @Bind(R.id.image_meta_rating) ImageView imageMetaRating;
    @Bind(R.id.layout_meta_rating) ViewGroup layoutMetaRating;

    protected PlayersPagerAdapter pagerAdapter;
    protected ItemListAdapter recyclerAdapter;
    private List<FilterParam> currentFilters;

    public static PlayersListTabsFragment newInstance(@PlayersListTabsFragment.ListType int type, String year, String value, String extraValue) {
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_TYPE, type);
        arguments.putString(KEY_YEAR, year);
        arguments.putString(KEY_VALUE, value);
        arguments.putString(KEY_VALUE_EXTRA, extraValue);
        PlayersListTabsFragment fragment = new PlayersListTabsFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getAnalyticsName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.screen_players_list_tabs, container, false);
        ButterKnife.bind(this, view);

        setupFilterViews();
        setupLeftRecycler();

        presenter.attachView(this);

        applyArguments();

        return view;
    }

    public void onApplyFilters() {
        presenter.resetAndReload();
    }

    private void applyArguments() {
        int tabType = getTabType();

        if (tabType == ListType.MAIN) {
            if (isEvoTab()) {
                presenter.setEvoMode(true);
                applyDefaultYear();
            } else {
                updateFilterLayouts(getYear(), false);
                onApplyFilters();
            }

            presenter.confirmPremiumAccess();
        } else if (tabType == ListType.PRICE_RANGE) {
            presenter.applyPriceSearch(getFilterValue());
            onApplyFilters();
        } else if (tabType == ListType.ATTRIBUTE_SEARCH) {
            presenter.applyAttributeFilter(getYear(), getFilterValue(), getExtraValue());
            onApplyFilters();
        } else if (tabType == ListType.RATING_SEARCH) {
            presenter.applyRatingFilter(getYear(), getFilterValue(), getExtraValue());
            onApplyFilters();
        } else if (tabType == ListType.ADVANCED_SEARCH) {
            presenter.applyStatFilter(getYear(), getFilterValue(), getExtraValue());
            onApplyFilters();
        } else if (tabType == ListType.ALL_88_94) {
            presenter.applyRangeFilter(getYear(), getFilterValue(), getExtraValue());
            onApplyFilters();
        } else if (tabType == ListType.RENVEVAN_CURRENT) {
            updateFilterLayouts(RenvevanUrls.getVersion(), false);
            onApplyFilters();
        } else if (tabType == ListType.RENVEVAN_PREVIOUS) {
            updateFilterLayouts(RenvevanUrls.getPreviousVersion(), false);
            onApplyFilters();
        } else if (tabType == ListType.PLAYSTYLE) {
            String fromToRange = getExtraValue();
            if (fromToRange != null) {
                String[] split = fromToRange.split(",");
                if (split.length == 2) {
                    presenter.applyPairFilter(getYear(), getFilterValue(), split[0], split[1]);
                    onApplyFilters();
                }
            }
        } else if (tabType == ListType.RENVEVAN_RATING) {
            presenter.applyRenvevanRatingFilter(getYear(), getFilterValue(), getExtraValue());
            onApplyFilters();
        }
    }

    private void applyDefaultYear() {
        String firstVersion = FilterFormatter.getPastYearOptions()[0];
        presenter.setVersion(firstVersion);
        presenter.resetAndReload();
    }

    public void onClearFilters() {
        presenter.clearAllFilters();
        editSearch.setText("");
    }

    private int getTabType() {
        Bundle arguments = getArguments();
        if (arguments == null || !arguments.containsKey(KEY_TYPE)) {
            return ListType.MAIN;
        }

        return arguments.getInt(KEY_TYPE);
    }

    private String getYear() {
        Bundle arguments = getArguments();
        if (arguments == null || !arguments.containsKey(KEY_YEAR)) {
            return RenvevanUrls.getVersion();
        }

        return arguments.getString(KEY_YEAR);
    }

    private String getFilterValue() {
        Bundle arguments = getArguments();
        if (arguments == null || !arguments.containsKey(KEY_VALUE)) {
            return null;
        }

        return arguments.getString(KEY_VALUE);
    }

    private String getExtraValue() {
        Bundle arguments = getArguments();
        if (arguments == null || !arguments.containsKey(KEY_VALUE_EXTRA)) {
            return null;
        }

        return arguments.getString(KEY_VALUE_EXTRA);
    }

    private boolean isEvoTab() {
        Bundle arguments = getArguments();
        if (arguments == null || !arguments.containsKey(KEY_IS_EVO)) {
            return false;
        }

        return arguments.getBoolean(KEY_IS_EVO);
    }

    private void setupLeftRecycler() {
        int layoutMode = getLayoutMode();

        // setup recycler for left side
        recyclerAdapter = new ItemListAdapter(new SearchPlayerActions(layoutMode, 262));
        recyclerLeft.setAdapter(recyclerAdapter);
        recyclerLeft.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        recyclerLeft.setItemAnimator(null);
        recyclerLeft.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (pagerAdapter != null) {
                    pagerAdapter.setLeftRecyclerTouched(true);
                }
                return false;
            }
        });
    }

    private void setupFilterViews() {
        if (getTabType() == ListType.RENVEVAN_CURRENT || getTabType() == ListType.RENVEVAN_PREVIOUS) {
            layoutSearch.setVisibility(View.VISIBLE);
            editSearch.addTextChangedListener(searchWatcher);
            layoutToolbar.setVisibility(View.GONE);
            pagerDotsView.setVisibility(View.GONE);
            layoutYear.setVisibility(View.GONE);
            layoutName.setVisibility(View.GONE);

            if (getTabType() == ListType.RENVEVAN_CURRENT) {
                presenter.setSearchKey(RenvevanUrls.getVersion());
            } else if (getTabType() == ListType.RENVEVAN_PREVIOUS) {
                presenter.setSearchKey(RenvevanUrls.getPreviousVersion());
            }
        } else {
            layoutSearch.setVisibility(View.GONE);

            String version = FilterFormatter.formatYearLabel(ViewUtils.parseYear(getYear()));
            textFilterYear.setText(version);
        }

        layoutAscDesc.setVisibility(View.GONE);

        viewTitles.postDelayed(this::showTitles, 500);

        pager.addOnPageChangeListener(pageChangeListener);
        scrollFilterIcons.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> scrollChangedListener.onScrollChanged());

        presenter.trackTab(0);
        pagerDotsView.setActive(0);
    }

    private int getLayoutMode() {
        int layoutMode;
        if (getTabType() == ListType.RENVEVAN_CURRENT || getTabType() == ListType.RENVEVAN_PREVIOUS) {
            layoutMode = 67;
        } else if (getTabType() == ListType.GENERATED_SQUAD) {
            layoutMode = 386;
        } else {
            layoutMode = 397;
        }

        return layoutMode;
    }

    @Override
    public void onDestroyView() {
        pager.removeOnPageChangeListener(pageChangeListener);
        editSearch.removeTextChangedListener(searchWatcher);
        presenter.unregisterScreen();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        pageChangeListener = null;
        scrollChangedListener = null;
        searchWatcher = null;
        if (pagerAdapter != null) {
            pagerAdapter.release();
        }
        super.onDestroy();
    }

    ApplyFiltersListener filterChangeListener = new ApplyFiltersListener() {

        @Override
        public void onApply(Object filterItem) {
            if (filterItem instanceof NameFilter) {
                editSearch.setText("");
            }
            presenter.removeFilter(filterItem);
            onApplyFilters();
        }
    };

    ClearFiltersListener clearFiltersListener = new ClearFiltersListener() {

        @Override
        public void onClear(Object o) {
            onClearFilters();
            presenter.resetAndReload();
        }
    };

    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @OnClick(R.id.image_folder)
    public void onLoad() {
        FbApplication.getInstance().getDataStore().registerAction();
        presenter.openSavedFilters();
    }

    @OnClick(R.id.text_save)
    void onSave() {
        if (currentFilters == null || currentFilters.size() == 0 || presenter.getFilters().size() == 0) {
            AppServices.register(new StickyMessageEvent(FbApplication.getDataController().getString(R.string.filters_saving_nothing_to_save)));
            return;
        }
        AppServices.register(new SaveFiltersEvent(presenter.getSearchKey(), presenter.getFilters()));
    }

    @OnClick(R.id.image_name)
    public void onName() {
        presenter.openNameFilter();
    }

    @OnClick(R.id.image_year)
    public void onYear() {
        presenter.openYearFilter();
    }

    @OnClick(R.id.image_version)
    public void onVersions() {
        presenter.openVersionFilter();
    }

    @OnClick(R.id.image_position)
    public void onPosition() {
        presenter.openPositionFilter();
    }

    @OnClick(R.id.image_club)
    public void onClub() {
        presenter.openClnFilter();
    }

    @OnClick(R.id.image_league)
    public void onLeague() {
        presenter.openClnFilterB();
    }

    @OnClick(R.id.image_nation)
    public void onNation() {
        presenter.openRangeClnFilter();
    }

    @OnClick(R.id.image_misc)
    public void onMisc() {
        presenter.openMiscFilter();
    }

    @OnClick(R.id.image_price)
    public void onPrice() {
        presenter.openPriceFilter();
    }

    @OnClick(R.id.image_evolution)
    public void onEvolution() {
        presenter.openEvolutionFilter();
    }

    @OnClick(R.id.image_combo)
    public void onCombo() {
        presenter.openComboFilter();
    }

    @OnClick(R.id.image_rating)
    public void onRating() {
        presenter.openRatingFilter();
    }

    @OnClick(R.id.image_meta_rating)
    public void onMetaRating() {
        presenter.openMetaRatingFilter();
    }

    @OnClick(R.id.image_stats)
    public void onStats() {
        presenter.openStatsFilter();
    }

    @OnClick(R.id.image_work_rate)
    public void onWorkRate() {
        presenter.openWorkRateFilter();
    }

    @OnClick(R.id.image_roles)
    public void onRoles() {
        presenter.openRolesFilter();
    }

    @OnClick(R.id.image_build)
    public void onBuild() {
        presenter.openBuildFilter();
    }

    @OnClick(R.id.image_sm_wf)
    public void onSkillWf() {
        presenter.openSkillWfFilter();
    }

    @OnClick(R.id.image_playstyles)
    public void onPlayStyles() {
        presenter.openPlayStylesFilter();
    }

    @OnClick(R.id.image_foot)
    public void onFoot() {
        presenter.openFootFilter();
    }

    @OnClick(R.id.image_clear)
    void onClearEdit() {
        editSearch.setText("");
        presenter.removeNameFilter();
    }

    private List<FilterParam> withoutSeparators(List<FilterParam> filters) {
        List<FilterParam> processedItems = new ArrayList<>();
        for (FilterParam filter : filters) {
            if (filter instanceof SortFilterItem) {
                continue;
            }
            processedItems.add(filter);
        }

        return processedItems;
    }

    private boolean isSingleAdItem(List<FilterParam> filters) {
        return filters != null && filters.size() == 1 && filters.get(0) instanceof SortFilterItem;
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            presenter.trackTab(position);
            pagerDotsView.setActive(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    // hides the edge shadow once the filter icons are scrolled to their end
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {

        @Override
        public void onScrollChanged() {
            if (layoutFiltersScroll.getWidth() - scrollFilterIcons.getScrollX() - ViewUtils.getScreenWidth() < ViewUtils.dpToPx(16.0F)) {
                shadowFilterIcons.setVisibility(View.GONE);
            } else {
                shadowFilterIcons.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onYearSelected(String year) {
        textFilterYear.setText(year);
        String version = ViewUtils.getYearFromLabel(year);
        imageFilterYear.setSelected(!version.equals(RenvevanUrls.getVersion()) || year.toLowerCase().contains("evo"));

        updateFilterLayouts(version, year.toLowerCase().contains("evo"));
    }

    @Override
    public void onYearChanged(String year) {
        textFilterYear.setText(year);
        String version = ViewUtils.getYearFromLabel(year);
        imageFilterYear.setSelected(!version.equals(RenvevanUrls.getVersion()) || year.toLowerCase().contains("evo"));

        onClearFilters();

        updateFilterLayouts(version, year.toLowerCase().contains("evo"));
    }

    private void updateFilterLayouts(String year, boolean evo) {
        if (imageEvolution.getDrawable() == null) {
            imageEvolution.setImageBitmap(FbApplication.getDataController().getBitmap("ic_filter_evolution"));
        }
        if (imageCombo.getDrawable() == null) {
            imageCombo.setImageBitmap(FbApplication.getDataController().getBitmap("ic_filter_evo_combo"));
        }

        if (ViewUtils.hasMetaRating(year) && !evo) {
            layoutMetaRating.setVisibility(View.VISIBLE);
        } else {
            layoutMetaRating.setVisibility(View.GONE);
        }

        if (ViewUtils.hasRoles(year)) {
            layoutWorkRate.setVisibility(View.GONE);
            layoutRoles.setVisibility(View.VISIBLE);
        } else {
            layoutWorkRate.setVisibility(View.VISIBLE);
            layoutRoles.setVisibility(View.GONE);
        }

        if (evo) {
            layoutEvolution.setVisibility(View.VISIBLE);
            layoutCombo.setVisibility(View.VISIBLE);
            layoutPlaystyles.setVisibility(View.VISIBLE);
            return;
        }

        if (ViewUtils.hasPlayStyles(year)) {
            layoutEvolution.setVisibility(View.GONE);
            layoutCombo.setVisibility(View.GONE);
            layoutPlaystyles.setVisibility(View.VISIBLE);
            return;
        }

        layoutEvolution.setVisibility(View.GONE);
        layoutCombo.setVisibility(View.GONE);
        layoutPlaystyles.setVisibility(View.GONE);

        if (ViewUtils.parseYear(year) < 22) {
            layoutName.setVisibility(View.GONE);
        } else {
            layoutName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshCurrentPage() {
        if (pagerAdapter != null) {
            pagerAdapter.refreshPage(pager.getCurrentItem());
        }
    }

    @Override
    public void onFiltersChanged(List<FilterParam> filters) {
        updateFilterIcons(filters);

        if (isSingleAdItem(filters)) { // show no filter chips when the sort item is the only one selected
            ViewUtils.setupFiltersPanel(layoutWholeFiltersPanel, layoutClearAllContainer, layoutFilters, new ArrayList<>(), clearFiltersListener, filterChangeListener);
        } else {
            ViewUtils.setupFiltersPanel(layoutWholeFiltersPanel, layoutClearAllContainer, layoutFilters, withoutSeparators(filters), clearFiltersListener, filterChangeListener);
        }

        currentFilters = filters;
    }

    @Override
    public void onSortChanged(SortFilterItem filterSort, String sort) {
        if (filterSort != null && sort != null) {
            pagerAdapter.resetPage(pager.getCurrentItem());
            presenter.applySort(filterSort, sort);
        }
    }

    @Override
    public void showProgress() {
        progressPagination.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressDelayed() {
        progressPagination.postDelayed(this::hideProgress, 300);
    }

    private void hideProgress() {
        progressPagination.setVisibility(View.GONE);
    }

    @Override
    public void setPageLabel(String pageLabel, boolean premium) {
        if (pagerAdapter != null) {
            pagerAdapter.setSort(pageLabel, premium);
        }
    }

    @Override
    public void onPlayersLoaded(List<SearchPlayer> players) {
        updateEmptyState(players != null && players.size() > 0);

        if (players == null) {
            return;
        }

        if (pagerAdapter != null) { // if the adapter exists, update it, otherwise create it
            pagerAdapter.setPlayers(players, this);
            updateAdapter(players);
        } else {
            setupPager(players);

            pagerAdapter.setSort(presenter.extractSortValue(presenter.getFilters()), presenter.isDescending());
        }
    }

    @Override
    public void onPlayersUpdated(List<SearchPlayer> players) {
        if (players == null || pagerAdapter == null) {
            return;
        }
        pagerAdapter.addPlayers(players, this);
        updateRecyclerItems(players);
    }

    private void updateFilterIcons(List<FilterParam> filters) {
        imageName.setSelected(ViewUtils.containsInstance(filters, NameFilter.class));
        imageVersion.setSelected(ViewUtils.containsInstance(filters, ClubFilter.class));
        imagePosition.setSelected(ViewUtils.containsInstance(filters, PositionFilter.class));
        imageLeague.setSelected(ViewUtils.containsInstance(filters, LeagueFilter.class));
        imageNation.setSelected(ViewUtils.containsInstance(filters, NationFilter.class));
        imageClub.setSelected(ViewUtils.containsInstance(filters, ClubFilterValue.class));
        imagePrice.setSelected(ViewUtils.containsInstance(filters, PriceFilter.class) || ViewUtils.containsInstance(filters, PrpPriceFilter.class) || ViewUtils.containsInstance(filters, PriceTrendFilter.class));
        imageRating.setSelected(ViewUtils.containsInstance(filters, RatingFilter.class));
        imageStats.setSelected(ViewUtils.containsInstance(filters, StatFilter.class));
        imageSmWf.setSelected(ViewUtils.containsInstance(filters, SkillFilter.class) || ViewUtils.containsInstance(filters, FootFilter.class));
        imagePlaystyles.setSelected(ViewUtils.containsInstance(filters, PlayStyleFilter.class) || ViewUtils.containsInstance(filters, PlayStyleFilterItem.class) || ViewUtils.containsInstance(filters, MinPsFilter.class));
        imageFoot.setSelected(ViewUtils.containsInstance(filters, FootPositionFilter.class));
        imageWorkrate.setSelected(ViewUtils.containsInstance(filters, AttackingWorkRateFilterItem.class) || ViewUtils.containsInstance(filters, WorkRateFilterItem.class));
        imageBuild.setSelected(ViewUtils.containsInstance(filters, HeightFilterParam.class) || ViewUtils.containsInstance(filters, WeightFilterParam.class));
        imageMisc.setSelected(ViewUtils.containsInstance(filters, FilterGenderSelectedEvent.class) || ViewUtils.containsInstance(filters, FilterRealFaceEvent.class) ||
                ViewUtils.containsInstance(filters, IntlReputationFilter.class) || ViewUtils.containsInstance(filters, AccelerateFilterItem.class) || ViewUtils.containsInstance(filters, RppFilterItem.class) ||
                ViewUtils.containsInstance(filters, BodyTypeFilter.class));
        imageEvolution.setSelected(ViewUtils.containsInstance(filters, EvoFilterEvolution.class));
        imageCombo.setSelected(ViewUtils.containsInstance(filters, ActiveEvosFilterItem.class) || ViewUtils.containsInstance(filters, HideCombinationsFilter.class) || ViewUtils.containsInstance(filters, FreeOnlyFilter.class));
        imageRoles.setSelected(ViewUtils.containsInstance(filters, RoleFilter.class));
        imageMetaRating.setSelected(ViewUtils.containsInstance(filters, PlayerRoleFilterParam.class));
    }

    private void setupPager(List<SearchPlayer> players) {
        pagerAdapter = new PlayersPagerAdapter(getChildFragmentManager(), players, getTabType(), 262, this);
        pagerAdapter.attachLeftRecycler(recyclerLeft, viewLeftRecyclerCover);
        pager.setAdapter(pagerAdapter);
        pager.setOffscreenPageLimit(4);
        pagerAdapter.setPlayers(players, this);
        updateAdapter(players);

        if (getTabType() == PlayersListTabsFragment.ListType.RENVEVAN_RATING) {
            pager.setCurrentItem(1, false);
        }
    }

    private void updateEmptyState(boolean hasData) {
        if (hasData) {
            layoutNoData.setVisibility(View.GONE);
            textNoData.setVisibility(View.GONE);
            layoutAds.setVisibility(View.GONE);
            ViewUtils.toggleAds(layoutAds, false);
            if (getTabType() != ListType.RENVEVAN_CURRENT && getTabType() != ListType.RENVEVAN_PREVIOUS) {
                pagerDotsView.setVisibility(View.VISIBLE);
            }
        } else {
            layoutNoData.setVisibility(View.VISIBLE);
            textNoData.setVisibility(View.VISIBLE);
            layoutAds.setVisibility(View.VISIBLE);
            ViewUtils.toggleAds(layoutAds, true);
            pagerDotsView.setVisibility(View.GONE);
        }
    }

    private void updateAdapter(List<SearchPlayer> players) {
        if (PlayersListTabsFragment.this.recyclerAdapter == null) {
            return;
        }

        PlayersListTabsFragment.this.recyclerAdapter.setItems(buildItems(players));
    }

    private void updateRecyclerItems(List<SearchPlayer> players) {
        if (PlayersListTabsFragment.this.recyclerAdapter == null) {
            return;
        }

        PlayersListTabsFragment.this.recyclerAdapter.appendEntries(buildItems(players));
    }

    private List<Countable> buildItems(List<SearchPlayer> players) {
        List<Countable> items = new ArrayList<>();
        if (players == null || players.size() == 0) {
            return items;
        }
        for (SearchPlayer player : players) {
            items.add(new SearchPlayerItem(player));
        }
        if (presenter.getPage() == 1) {
            items.add(0, new HeaderItem(FbApplication.getDataController().getDimen(R.dimen.players_list_titles_height)));
        }

        if (presenter.getPage() == 1) {
            items = insertAds(items);
        }
        return items;
    }

    private void showTitles() {
        viewTitles.setVisibility(View.VISIBLE);
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.players_list_title);
    }

    @Override
    public String getAnalyticsName() {
        return "Player List";
    }

    protected List<Countable> insertAds(List<Countable> items) {
        if (PremiumUtils.isPremium()) {
            return items;
        }
        // an ad banner slot between two spacers at positions 7 and 20
        if (items.size() > 7) {
            items.add(7, new HeaderItem(8));
            items.add(7, new HeaderItem(FbApplication.getDataController().getDimen(R.dimen.ad_banner_item_height)));
            items.add(7, new HeaderItem(8));
        }

        if (items.size() > 20) {
            items.add(20, new HeaderItem(8));
            items.add(20, new HeaderItem(FbApplication.getDataController().getDimen(R.dimen.ad_banner_item_height)));
            items.add(20, new HeaderItem(8));
        }

        return items;
    }

    @Override
    @Generated
    public PlayersListPresenter getTracker() {
        return presenter;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void onLoadMore() {
        presenter.loadNextPage();
    }

    /**
     * Defines what this player list will be used for.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ListType.MAIN, ListType.PRICE_RANGE, ListType.ATTRIBUTE_SEARCH, ListType.RATING_SEARCH, ListType.ADVANCED_SEARCH, ListType.ALL_88_94, ListType.RENVEVAN_CURRENT,
            ListType.RENVEVAN_PREVIOUS, ListType.PLAYSTYLE, ListType.RENVEVAN_RATING, ListType.GENERATED_SQUAD})
    public @interface ListType {
        int MAIN = 313;
        int PRICE_RANGE = 315;
        int ATTRIBUTE_SEARCH = 179;
        int RATING_SEARCH = 739;
        int ADVANCED_SEARCH = 962;
        int ALL_88_94 = 768;
        int RENVEVAN_CURRENT = 518;
        int RENVEVAN_PREVIOUS = 464;
        int PLAYSTYLE = 809;
        int RENVEVAN_RATING = 191;
        int GENERATED_SQUAD = 941;
    }
}

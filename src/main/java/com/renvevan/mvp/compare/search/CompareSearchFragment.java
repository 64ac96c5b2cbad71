package com.renvevan.mvp.compare.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import lombok.Generated;

import app.core.RecyclerTouchEvent;
import app.core.HeaderItem;
import app.core.CompareSearchPresenter;
import app.core.CompareSearchView;
import app.core.SearchPlayerItem;
import app.core.SearchPlayerActions;
import app.core.PreferencesManager;
import app.core.AppServices;
import app.core.BaseFragment;
import app.core.FilterFormatter;
import app.core.Countable;
import app.core.PlayersPagerAdapter;
import app.core.RenvevanUrls;
import app.core.ViewUtils3;
import app.core.PremiumUtils;
import app.core.SortFilterItem;
import app.core.ItemListAdapter;

public class CompareSearchFragment extends BaseFragment
        implements CompareSearchView, PlayerListFragment.PlayerListCallback {

    public static String ARG_IS_EVOLUTION_DEFAULT = "CompareSearchFragment.is.evolution.by.default";
    public static String ARG_SELECTION_TYPE = "CompareSearchFragment.selection.type";
    public static String ARG_DEFAULT_YEAR = "CompareSearchFragment.default.year";
    protected ItemListAdapter recentAdapter;
    protected ItemListAdapter leftAdapter;
    protected PlayersPagerAdapter playersAdapter;
    private CompareSearchPresenter presenter = new CompareSearchPresenter();
    private String[] yearOptions;
    private String selectedYear;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.recycler_left)
    RecyclerView recyclerLeft;
    @Bind(R.id.view_left_recycler_cover)
    View viewLeftRecyclerCover;
    @Bind(R.id.text_no_data)
    TextView textNoData;

    @Bind(R.id.progress_pagination)
    ProgressBar progressPagination;
    @Bind(R.id.view_titles)
    View viewTitles;
    @Bind(R.id.pager_dots)
    PagerDotsView pagerDotsView;
    @Bind(R.id.layout_search)
    ViewGroup layoutSearch;
    @Bind(R.id.recycler_recent)
    RecyclerView recyclerRecent;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.image_clear)
    ImageView imageClear;
    @Bind(R.id.divider_clear)
    View dividerClear;
    @Bind(R.id.text_recent_title)
    TextView textRecentTitle;
    @Bind(R.id.layout_player_selection_years_dropdown)
    ViewGroup layoutYearsDropdown;
    @Bind(R.id.layout_years_dropdown_list)
    LinearLayout layoutYearsDropdownList;
    @Bind(R.id.text_year)
    TextView textYear;
    @Bind(R.id.image_drop_down)
    ImageView imageYearDropDown;

    private String query = null;
    private boolean searchActive = false;
    private boolean loading = false;

    ViewPager.OnPageChangeListener pageChangeListener =
            new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int pos, float pos_offset, int pos_offset_px) {
                }

                @Override
                public void onPageSelected(int pos) {
                    pagerDotsView.setActive(pos);
                }
            };

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            AppServices.register(new RecyclerTouchEvent());
            return false;
        }
    };

    @Override
    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public String getTitle2() {
        return null;
    }

    protected List<Countable> addAds(List<Countable> items) {
        if (PremiumUtils.isPremium()) return items;
        int lowAdPosition = 7;
        if (items.size() > lowAdPosition) {
            items.add(lowAdPosition, new HeaderItem(View.GONE));
            items.add(lowAdPosition, new HeaderItem(FbApplication.getDataController()
                    .getDimenPx(R.dimen.ad_banner_item_height)));
            items.add(lowAdPosition, new HeaderItem(View.GONE));
        }
        int mediumAdPosition = 20;
        if (items.size() > mediumAdPosition) {
            items.add(mediumAdPosition, new HeaderItem(View.GONE));
            items.add(mediumAdPosition, new HeaderItem(FbApplication.getDataController()
                    .getDimenPx(R.dimen.ad_banner_item_height)));
            items.add(mediumAdPosition, new HeaderItem(View.GONE));
        }
        return items;
    }


    public boolean isEvolutionDefault() {
        Bundle b = getArguments();
        if (b != null && b.containsKey(ARG_IS_EVOLUTION_DEFAULT)) {
            return b.getBoolean(ARG_IS_EVOLUTION_DEFAULT);
        }
        return false;
    }

    private void updateLeftList(List<SearchPlayer> entries) {
        if (leftAdapter == null) return;
        List<Countable> items = buildItems(entries);
        leftAdapter.appendEntries(items);
    }

    private void initPager(List<SearchPlayer> players) {
        // Create adapter, set to view and refresh
        playersAdapter = new PlayersPagerAdapter(getChildFragmentManager(), players, 941, getSelectionType(), this);
        playersAdapter.attachLists(recyclerLeft, viewLeftRecyclerCover);
        pager.setAdapter(playersAdapter);
        pager.setOffscreenPageLimit(4);
        playersAdapter.setQuery(query);
        playersAdapter.reset(players, this);
        playersAdapter.refresh();
        updateRecentList(players);
    }


    private String getDefaultYear() {
        Bundle b = getArguments();
        if (b != null && b.containsKey(ARG_DEFAULT_YEAR)) {
            return b.getString(ARG_DEFAULT_YEAR);
        }
        return RenvevanUrls.getVersion();
    }


    private String findYearOption(String year) {
        if (yearOptions != null) {
            for (String option : yearOptions) {
                if (option.equals(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.evolution_year), year))) {
                    return option;
                }
            }
        }
        return null;
    }

    private int getSelectionType() {
        Bundle b = getArguments();
        if (b != null && b.containsKey(ARG_SELECTION_TYPE)) {
            return b.getInt(ARG_SELECTION_TYPE);
        }
        return 262;

    }

    private void initRecentList() {
        recentAdapter = new ItemListAdapter(new SearchPlayerActions(386, getSelectionType()));
        recyclerRecent.setAdapter(recentAdapter);
        recyclerRecent.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        recyclerRecent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                AppServices.register(new RecyclerTouchEvent());
                return false;
            }
        });
    }

    private void initLeftList() {
        leftAdapter = new ItemListAdapter(new SearchPlayerActions(386, getSelectionType()));
        recyclerLeft.setAdapter(leftAdapter);
        recyclerLeft.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        recyclerLeft.setItemAnimator(null);
        recyclerLeft.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (playersAdapter != null) playersAdapter.setCancelScroll(true);
                AppServices.register(new RecyclerTouchEvent());
                return false;
            }
        });
    }

    private void initSearchField() {
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s == null ? "" : s.toString();
                imageClear.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                dividerClear.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                if (text.length() > 2) {
                    presenter.search(text, ViewUtils3.formatYearParam(getSelectedYear()), isEvolutionFilter());
                } else {
                    setSearchActive(!text.isEmpty());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initPageDots() {
        pager.addOnPageChangeListener(pageChangeListener);
        pagerDotsView.setActive(0);
    }

    private void initYear() {
        yearOptions = FilterFormatter.getYearOptionsWithEvolution();
        if (isEvolutionDefault()) {
            String defaultYearOption = findYearOption(getDefaultYear());
            if (defaultYearOption != null) {
                textYear.setText(defaultYearOption);
                selectedYear = defaultYearOption;
            }
        } else {
            textYear.setText(yearOptions[0]);
            selectedYear = yearOptions[0];
        }
    }

    private boolean isEvolutionFilter() {
        return selectedYear != null && selectedYear.toLowerCase().contains("evo");
    }

    private void hidePagination() {
        progressPagination.setVisibility(View.GONE);
    }

    private void showTitles() {
        viewTitles.setVisibility(View.VISIBLE);
    }

    private void setTitle() {
        textTitle.setText(FbApplication.getDataController().getString(R.string.compare_add_player));
    }

    private void updateRecentList(List<SearchPlayer> entries) {
        if (leftAdapter == null) return;
        List<Countable> items = buildItems(entries);
        leftAdapter.setItems(items);
    }

    private void updateVisibility(boolean isVisible) {
        if (isVisible) {
            if (searchActive) viewTitles.postDelayed(this::showTitles, 500);
            pagerDotsView.setVisibility(View.VISIBLE);
            textNoData.setVisibility(View.GONE);
            if (!searchActive) recyclerRecent.setVisibility(View.VISIBLE);
        } else {
            viewTitles.setVisibility(View.GONE);
            pagerDotsView.setVisibility(View.GONE);
            textNoData.setVisibility(View.VISIBLE);
            if (!searchActive) recyclerRecent.setVisibility(View.GONE);
        }
    }

    private List<Countable> buildItems(List<SearchPlayer> entries) {
        List<Countable> items = new ArrayList<>();
        if (entries == null || entries.size() == 0) return items;
        for (SearchPlayer player : entries) {
            items.add(new SearchPlayerItem(player));
        }
        if (presenter.getViewMode() == 1) {
            items.add(0, new HeaderItem(FbApplication.getDataController().getDimenPx(R.dimen.players_list_titles_height)));
        }
        return presenter.getViewMode() == 1 ? addAds(items) : items;
    }

    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @OnClick(R.id.image_clear)
    void onClear() {
        editSearch.setText("");
        setSearchActive(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.screen_generations_select_new, container, false);
        ButterKnife.bind(this, v);
        setTitle();
        initPageDots();

        initRecentList();
        initLeftList();
        initSearchField();
        initYear();
        presenter.attachView(this);
        presenter.start();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
        pager.removeOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onSortChanged(SortFilterItem sortFilterItem, String filterKey) {
        // empty
    }

    @Override
    public void onLoadStart() {
        progressPagination.postDelayed(this::hidePagination, 300);
    }

    @Override
    public void onLoadMore() {
        presenter.release();
    }

    public void hideYearDropdown() {
        imageYearDropDown.setRotation(0f);
        layoutYearsDropdown.setVisibility(View.GONE);
    }

    private void onYearClick() {
        if (layoutYearsDropdown.getVisibility() == View.GONE) {
            showYearDropdown(Arrays.asList(yearOptions));
        } else {
            hideYearDropdown();
        }

    }

    @OnClick(R.id.image_drop_down)
    public void onImageYear() {
        onYearClick();
    }

    @OnClick(R.id.text_year)
    public void onTextYear() {
        onYearClick();
    }

    @Override
    @Generated
    public CompareSearchPresenter getTracker() {
        return this.presenter;
    }

    @Override
    public void showLoading() {
        progressPagination.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onPlayersLoaded(List<SearchPlayer> players) {
        if (players != null) {
            if (playersAdapter != null) {
                playersAdapter.update(players, this);
                updateLeftList(players);
            }
        }
    }

    @Override
    public void onSearchResults(List<SearchPlayer> entries) {
        if (searchActive) {
            updateVisibility(entries != null && entries.size() > 0);
        }
        if (entries == null) return;
        if (playersAdapter != null) {
            playersAdapter.setQuery(query);
            playersAdapter.reset(entries, this);
            updateRecentList(entries);
        } else {
            initPager(entries);
        }
    }

    @Override
    public void onRecentResults(List<Countable> entries) {
        if (!searchActive) {
            updateVisibility(entries != null && !entries.isEmpty());
        }

        recentAdapter.setItems(entries);
    }

    @Override
    public void setSearchActive(boolean active) {
        searchActive = active;
        if (active) {
            layoutSearch.setVisibility(View.VISIBLE);
            pagerDotsView.setVisibility(View.VISIBLE);
            textRecentTitle.setVisibility(View.GONE);
            recyclerRecent.setVisibility(View.GONE);
        } else {
            layoutSearch.setVisibility(View.GONE);
            pagerDotsView.setVisibility(View.GONE);
            textRecentTitle.setVisibility(View.VISIBLE);
            recyclerRecent.setVisibility(View.VISIBLE);
            updateVisibility(recentAdapter.getItemCount() > 0);
            onSearchResults(new ArrayList<>());
        }
    }

    public void setYear(String year) {
        if (selectedYear == null || !selectedYear.equals(year)) {
            selectedYear = year;
            textYear.setText(year);
            if (editSearch.getText().toString().length() > 2)
                presenter.search(editSearch.getText().toString(),
                        ViewUtils3.formatYearParam(getSelectedYear()), isEvolutionFilter());
        }
    }

    public void showYearDropdown(List<String> yearList) {
        imageYearDropDown.setRotation(180);
        layoutYearsDropdown.setVisibility(View.VISIBLE);
        int textColorRes = PreferencesManager.isDefaultEnabled() ? R.color.text_primary_dark_new : R.color.text_primary_light_new;
        ViewUtils3.populateList(layoutYearsDropdownList, yearList, R.style.TextTitle1, textColorRes, 12, new ViewUtils3.ItemSelectListener() {
            @Override
            public void onItemSelected(Object item) {
                if (item instanceof String) {
                    if (imageClear.getVisibility() == View.VISIBLE) {
                        setYear((String) item);
                    } else {
                        selectedYear = (String) item;
                        textYear.setText(selectedYear);
                    }
                }
                hideYearDropdown();
            }
        });
    }

    public String getSelectedYear() {
        return selectedYear;
    }
}

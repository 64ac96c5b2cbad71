package com.renvevan.mvp.generations_builder.select_player;

import android.os.BaseBundle;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.utils.Utils;
import com.renvevan.view.AddedFilterView;
import com.renvevan.view.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.Generated;

import shared.AppSettings;
import app.core.BaseFragment;
import app.core.Countable;
import app.core.FilterFormatter;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.PlayerSelectionHandler;
import app.core.ViewUtils3;
import x.TaskScheduler;
import x.FilterItem;
import app.core.ApplyFiltersListener;
import core.PlayerListItem;
import app.core.SelectPlayerPresenter;
import common.SelectPlayerView;
import x.ShowKeyboardTask;

public class GenerationsSelectPlayerFragmentNew extends BaseFragment implements SelectPlayerView {

    public static String EVOLUTION_BY_DEFAULT_KEY = "GenerationsSelectPlayerFragment.is.evolution.by.default";
    public static String HIDE_YEAR_KEY = "GenerationsSelectPlayerFragment.is.hide.year";
    public static String EVOLUTION_ID_KEY = "GenerationsSelectPlayerFragment.evolution.id";
    public static String SHOW_TOP_SPACE_KEY = "GenerationsSelectPlayerFragment.show.top.space";
    public static String SELECTION_TYPE_KEY = "GenerationsSelectPlayerFragment.selection.type";
    public static String DEFAULT_YEAR_KEY = "key.GenerationsSelectPlayerFragment.default.year";
    public static String IS_FOR_BUILDER_KEY = "key.GenerationsSelectPlayerFragment.is.for.builder";

    private static int[] STAT_TEXT_IDS = {R.id.text_chemistry, R.id.text_links, R.id.text_rating,
            R.id.text_price, R.id.text_pace, R.id.text_shooting, R.id.text_passing,
            R.id.text_dribbling, R.id.text_defending, R.id.text_physical};

    private static int[] LEVEL_LAYOUT_IDS = {R.id.layout_level_gold, R.id.layout_level_silver, R.id.layout_level_bronze};
    private static int[] LEVEL_DETAILS_LAYOUT_IDS = {R.id.layout_level_gold_details, R.id.layout_level_silver_details, R.id.layout_level_bronze_details};
    private static int[] LEVEL_TEXT_IDS = {R.id.text_level_gold, R.id.text_level_silver, R.id.text_level_bronze};

    private static int[] GOLD_DETAILS_LAYOUT_IDS = {R.id.layout_gold_details_all, R.id.layout_gold_details_rare, R.id.layout_gold_details_non_rare};
    private static int[] GOLD_DETAILS_TEXT_IDS = {R.id.text_gold_details_all, R.id.text_gold_details_rare, R.id.text_gold_details_non_rare};
    private static int[] SILVER_DETAILS_LAYOUT_IDS = {R.id.layout_silver_details_all, R.id.layout_silver_details_rare, R.id.layout_silver_details_non_rare};
    private static int[] SILVER_DETAILS_TEXT_IDS = {R.id.text_silver_details_all, R.id.text_silver_details_rare, R.id.text_silver_details_non_rare};
    private static int[] BRONZE_DETAILS_LAYOUT_IDS = {R.id.layout_bronze_details_all, R.id.layout_bronze_details_rare, R.id.layout_bronze_details_non_rare};
    private static int[] BRONZE_DETAILS_TEXT_IDS = {R.id.text_bronze_details_all, R.id.text_bronze_details_rare, R.id.text_bronze_details_non_rare};

    private static String[] SORT_ORDERS = {"Chemistry_Score desc, Player_Rating", "Link_Score desc, Player_Rating", "Player_Rating", null,
            "Player_Pace", "Player_Shooting", "Player_Passing", "Player_Dribbling", "Player_Defending", "Player_Heading"};

    private static String[] GOLD_FILTER_NAMES = {"Gold", "Gold Rare", "Gold Non-Rare"};
    private static String[] SILVER_FILTER_NAMES = {"Silver", "Silver Rare", "Silver Non-Rare"};
    private static String[] BRONZE_FILTER_NAMES = {"Bronze", "Bronze Rare", "Bronze Non-Rare"};

    @Bind(R.id.search_results_list)
    RecyclerView searchResultsRecyclerView;
    @Bind(R.id.search_results_empty)
    TextView searchResultsEmptyTextView;
    @Bind(R.id.search_panel_value)
    EditText valueEditText;
    @Bind(R.id.search_panel_clear)
    ImageView valueClearButton;
    @Bind(R.id.filter_quick_panel)
    RelativeLayout quickPanel;
    @Bind(R.id.filters_quick_panel_flow_container)
    FlowLayout quickPanelFlowContainer;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_filters)
    ViewGroup layoutFilters;
    @Bind(R.id.image_level_gold)
    ImageView imageVersionGold;
    @Bind(R.id.image_level_silver)
    ImageView imageVersionSilver;
    @Bind(R.id.image_level_bronze)
    ImageView imageVersionBronze;
    @Bind(R.id.image_gold_details_rare)
    ImageView imageGoldDetailsRare;
    @Bind(R.id.image_gold_details_non_rare)
    ImageView imageGoldDetailsNonRare;
    @Bind(R.id.image_silver_details_rare)
    ImageView imageSilverDetailsRare;
    @Bind(R.id.image_silver_details_non_rare)
    ImageView imageSilverDetailsNonRare;
    @Bind(R.id.image_bronze_details_rare)
    ImageView imageBronzeDetailsRare;
    @Bind(R.id.image_bronze_details_non_rare)
    ImageView imageBronzeDetailsNonRare;
    @Bind(R.id.layout_level)
    ViewGroup layoutLevel;
    @Bind(R.id.text_level)
    TextView textLevel;
    @Bind(R.id.shadow)
    View shadow;
    @Bind(R.id.text_year)
    TextView textYear;
    @Bind(R.id.layout_years_dropdown_list)
    LinearLayout layoutYearsList;
    @Bind(R.id.image_drop_down)
    ImageView imageDropDown;
    @Bind(R.id.layout_player_selection_years_dropdown)
    ViewGroup layoutYears;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.layout_edit)
    ViewGroup layoutEdit;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_list)
    TextView textList;
    @Bind(R.id.text_cards)
    TextView textCards;

    private ItemListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private int defaultTextColor = R.color.builder_suggestion_text_color;
    private int selectedTextColor = R.color.builder_suggestion_selected_text_color;
    private SelectPlayerPresenter presenter = new SelectPlayerPresenter();
    private boolean loading = false;
    private int page = 1;
    private int pageCount = 1;
    private boolean filterLocked = false;
    private boolean cardView = false;
    private Boolean suggestionFilterCache = null;
    private String lastSearchText;
    private String lastSelectionType;
    private String selectedYear;
    private String[] yearOptions;
    private String selectedLevel = null;
    private String selectedSort = null;
    private int totalItems = -1;
    private boolean toolbarVisible;
    private String currentSearchText = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isBuilderMode()) {
            String[] years = FilterFormatter.getRecentYearOptions();
            yearOptions = new String[years.length + 1];
            yearOptions[0] = FbApplication.getInstance().getStringResource(R.string.generations_all_years);
            System.arraycopy(years, 0, yearOptions, 1, years.length);
        } else {
            String type = getSelectionTypeName();
            if (type != null && type.equals("SELECTION_COMPARE_SCREEN")) {
                yearOptions = FilterFormatter.getYearOptionsWithEvolution();
            } else {
                yearOptions = FilterFormatter.getRecentYearOptions();
            }
        }
        initAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_generations_select_new, container, false);
        ButterKnife.bind(this, view);

        presenter.setView(this);
        updateTitle();

        valueEditText.addTextChangedListener(searchTextWatcher);
        valueEditText.setFocusableInTouchMode(true);
        valueEditText.requestFocus();

        if (!isSuggestionFilterEnabled()) {
            valueEditText.post(() -> showKeyboard());
        }

        setupRecyclerView();
        setupFilters();
        setupInitialYear();

        if (shouldShowTopSpace()) {
            Utils.setMargins(layoutMain, 0, Utils.dpToPx(40.0F), 0, 0);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        searchResultsRecyclerView.setOnTouchListener(null);
        presenter.destroy();
        FbApplication.getAppContext().releaseMemory();
    }

    @Override
    public int getType() {
        return 620;
    }

    @OnClick(R.id.text_year)
    public void onTextYear() {
        onYearClick();
    }

    @OnClick(R.id.image_drop_down)
    public void onImageYear() {
        onYearClick();
    }

    @OnClick(R.id.text_level)
    public void onLevelClick() {
        if (textLevel.getBackground() == null) {
            textLevel.setTextColor(FbApplication.getInstance().getColorResource(selectedTextColor));
            textLevel.setBackgroundDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.background_player_filter_selected));
            setLevelPanelVisible(true);
        } else {
            textLevel.setTextColor(FbApplication.getInstance().getColorResource(defaultTextColor));
            textLevel.setBackground(null);
            setLevelPanelVisible(false);
        }
    }

    @OnClick(R.id.text_list)
    public void onTextList() {
        highlightViewToggle(R.id.text_list);
        cardView = false;
        applyViewMode();
    }

    @OnClick(R.id.text_cards)
    public void onTextCards() {
        highlightViewToggle(R.id.text_cards);
        cardView = true;
        applyViewMode();
    }

    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().onBackPressed();
        }
    }

    @OnClick(R.id.filter_quick_panel_clear)
    void onClearAllFiltersClicked() {
        presenter.clearFilters();
        if (currentSearchText != null && !currentSearchText.isEmpty()) {
            applySearchText(currentSearchText);
        } else {
            presenter.reload();
        }
    }

    @OnClick(R.id.search_panel_clear)
    void onClearPressed() {
        valueEditText.setText(null);
        clearResults();
    }

    @Override
    public void setToolbarVisible(boolean toolbarVisible) {
        this.toolbarVisible = toolbarVisible;
        ((GlobalActivity) getActivity()).refreshState();
    }

    public boolean hasOwnToolbar() {
        return true;
    }

    @Override
    @Generated
    public SelectPlayerPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setFilterLocked(boolean isLocked) {
        filterLocked = isLocked;
    }

    @Override
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public void showResults(List items) {
        loading = false;
        searchResultsEmptyTextView.setVisibility(!items.isEmpty() ? View.GONE : View.VISIBLE);
        hideProgress();
        setTotalItems(items.size());
        adapter.setItems(items);
    }

    @Override
    public void addResults(List items) {
        loading = false;
        searchResultsEmptyTextView.setVisibility(View.GONE);
        hideProgress();
        if (adapter.getItemCount() == 0 && items != null) {
            setTotalItems(items.size());
        }
        adapter.appendItems(items);
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    public void showQuickPanel(List<FilterItem> filters) {
        if (quickPanel.getVisibility() == View.GONE) {
            quickPanel.setVisibility(View.VISIBLE);
        }
        showQuickFilters(filters);
    }

    @Override
    public void hideQuickPanel() {
        quickPanel.setVisibility(View.GONE);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void notifyListChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void resetFilters() {
        suggestionFilterCache = false;
        selectedSort = null;
        selectedLevel = null;
        highlightStatFilter(-1);
        textLevel.setTextColor(FbApplication.getInstance().getColorResource(defaultTextColor));
        textLevel.setBackground(null);
        setLevelPanelVisible(false);
    }

    @Override
    public void onFilterProgress(boolean showFilterProgress, int filterPage, int maxFilterPages) {
    }

    @Override
    public int getSelectionTypeId() {
        return getSelectionTypeCode();
    }

    @Override
    public boolean isBuilderMode() {
        return isForBuilder();
    }

    @Override
    public void clearResults() {
        loading = false;
        searchResultsEmptyTextView.setVisibility(View.GONE);
        adapter.setItems(new ArrayList<>());
        page = 1;
        resetPaging();
    }

    @Override
    public String getScreenTitle() {
        return null;
    }

    @Override
    public String getPageName() {
        return getScreenTitle();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getSelectionPositions() {
        BaseBundle args = getArguments();
        if (args == null) {
            return null;
        }
        return args.getString("SELECTION_POSITIONS");
    }

    @Override
    public String getSelectedEvolutionId() {
        return getEvolutionId();
    }

    @Override
    public String getSelectedYear() {
        return selectedYear;
    }

    @Override
    public boolean isCardView() {
        return cardView;
    }

    @Override
    public void resetPaging() {
        page = 1;
        loading = false;
    }

    @Override
    public void setLastUsed(boolean isLastUsed) {
    }

    private void initAdapter() {
        ItemClickListener config = new PlayerSelectionHandler(getSelectionTypeName(), getSelectedYear());
        adapter = new ItemListAdapter(config);
    }

    private void setupRecyclerView() {
        if (cardView) {
            layoutManager = new GridLayoutManager(getContext(), 3);
        } else {
            layoutManager = new LinearLayoutManager(FbApplication.getAppContext());
        }
        searchResultsRecyclerView.setOnTouchListener(touchListener);
        searchResultsRecyclerView.setLayoutManager(layoutManager);
        searchResultsRecyclerView.setAdapter(adapter);
        searchResultsRecyclerView.addOnScrollListener(scrollListener);
    }

    private void applyViewMode() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().refreshState();
        }
        for (Countable item : adapter.getItems()) {
            if (item instanceof PlayerListItem) {
                ((PlayerListItem) item).setCardView(cardView);
            }
        }
        layoutManager = cardView
                ? new GridLayoutManager(getContext(), 3)
                : new LinearLayoutManager(FbApplication.getAppContext());
        searchResultsRecyclerView.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();
    }

    private void setupFilters() {
        textPrice.setVisibility(View.GONE);

        if (isSuggestionFilterEnabled()) {
            layoutFilters.setVisibility(View.VISIBLE);
            for (int i = 0; i < STAT_TEXT_IDS.length; i++) {
                final int position = i;
                TextView statText = layoutMain.findViewById(STAT_TEXT_IDS[i]);
                statText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highlightStatFilter(position);
                        selectedSort = getSortOrder(position);
                        presenter.loadFiltered(selectedSort, selectedLevel, getYearFilter(), 1);
                        suggestionFilterCache = true;
                    }
                });
            }
            highlightStatFilter(0);
        } else {
            layoutFilters.setVisibility(View.GONE);
        }

        setupFilterClicks();
    }

    private String getSortOrder(int statIndex) {
        if (statIndex == 3) {
            return getPriceSortField();
        }
        return SORT_ORDERS[statIndex];
    }

    private String getPriceSortField() {
        switch (FbApplication.getInstance().getPlatform()) {
            case "STADIA":
            case "PC":
                return "pc_LCPrice";
            case "XB":
                return "xbox_LCPrice";
            default:
                return "ps_LCPrice";
        }
    }

    private void setupFilterClicks() {
        FbApplication.getInstance().loadImage(imageVersionGold, "1_gold");
        FbApplication.getInstance().loadImage(imageGoldDetailsRare, "1_gold");
        FbApplication.getInstance().loadImage(imageVersionSilver, "1_silver");
        FbApplication.getInstance().loadImage(imageSilverDetailsRare, "1_silver");
        FbApplication.getInstance().loadImage(imageVersionBronze, "1_bronze");
        FbApplication.getInstance().loadImage(imageBronzeDetailsRare, "1_bronze");
        FbApplication.getInstance().loadImage(imageGoldDetailsNonRare, "0_gold");
        FbApplication.getInstance().loadImage(imageSilverDetailsNonRare, "0_silver");
        FbApplication.getInstance().loadImage(imageBronzeDetailsNonRare, "0_bronze");

        for (int i = 0; i < LEVEL_LAYOUT_IDS.length; i++) {
            final int level = i;
            ViewGroup levelLayout = layoutMain.findViewById(LEVEL_LAYOUT_IDS[i]);
            levelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    highlightLevelFilter(level);
                }
            });
        }

        for (int i = 0; i < GOLD_DETAILS_LAYOUT_IDS.length; i++) {
            final int subFilter = i;
            ViewGroup layout = layoutMain.findViewById(GOLD_DETAILS_LAYOUT_IDS[i]);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    highlightFilterGroup(subFilter, GOLD_DETAILS_LAYOUT_IDS, GOLD_DETAILS_TEXT_IDS);
                    selectedLevel = GOLD_FILTER_NAMES[subFilter];
                    presenter.loadFiltered(selectedSort, selectedLevel, getYearFilter(), 1);
                    suggestionFilterCache = true;
                }
            });
        }

        for (int i = 0; i < SILVER_DETAILS_LAYOUT_IDS.length; i++) {
            final int subFilter = i;
            ViewGroup layout = layoutMain.findViewById(SILVER_DETAILS_LAYOUT_IDS[i]);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    highlightFilterGroup(subFilter, SILVER_DETAILS_LAYOUT_IDS, SILVER_DETAILS_TEXT_IDS);
                    selectedLevel = SILVER_FILTER_NAMES[subFilter];
                    presenter.loadFiltered(selectedSort, selectedLevel, getYearFilter(), 1);
                    suggestionFilterCache = true;
                }
            });
        }

        for (int i = 0; i < BRONZE_DETAILS_LAYOUT_IDS.length; i++) {
            final int subFilter = i;
            ViewGroup layout = layoutMain.findViewById(BRONZE_DETAILS_LAYOUT_IDS[i]);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    highlightFilterGroup(subFilter, BRONZE_DETAILS_LAYOUT_IDS, BRONZE_DETAILS_TEXT_IDS);
                    selectedLevel = BRONZE_FILTER_NAMES[subFilter];
                    presenter.loadFiltered(selectedSort, selectedLevel, getYearFilter(), 1);
                    suggestionFilterCache = true;
                }
            });
        }
    }

    private void highlightStatFilter(int selectedIndex) {
        for (int i = 0; i < STAT_TEXT_IDS.length; i++) {
            TextView statText = layoutMain.findViewById(STAT_TEXT_IDS[i]);
            if (statText == null) {
                continue;
            }
            if (i == selectedIndex) {
                statText.setTextColor(FbApplication.getInstance().getColorResource(selectedTextColor));
                statText.setBackgroundDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.background_player_filter_selected));
            } else {
                statText.setTextColor(FbApplication.getInstance().getColorResource(defaultTextColor));
                statText.setBackground(null);
            }
        }
    }

    private void highlightLevelFilter(int selectedIndex) {
        for (int i = 0; i < LEVEL_LAYOUT_IDS.length; i++) {
            ViewGroup levelLayout = layoutMain.findViewById(LEVEL_LAYOUT_IDS[i]);
            ViewGroup detailsLayout = layoutMain.findViewById(LEVEL_DETAILS_LAYOUT_IDS[i]);
            TextView levelText = layoutMain.findViewById(LEVEL_TEXT_IDS[i]);

            if (i == selectedIndex) {
                levelText.setTextColor(FbApplication.getInstance().getColorResource(selectedTextColor));
                levelLayout.setBackgroundDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.background_player_filter_selected));
                if (detailsLayout.getVisibility() == View.GONE) {
                    clearFilterHighlights();
                }
                detailsLayout.setVisibility(View.VISIBLE);
            } else {
                levelText.setTextColor(FbApplication.getInstance().getColorResource(defaultTextColor));
                levelLayout.setBackground(null);
                detailsLayout.setVisibility(View.GONE);
            }
        }
    }

    private void clearFilterHighlights() {
        highlightFilterGroup(-1, GOLD_DETAILS_LAYOUT_IDS, GOLD_DETAILS_TEXT_IDS);
        highlightFilterGroup(-1, SILVER_DETAILS_LAYOUT_IDS, SILVER_DETAILS_TEXT_IDS);
        highlightFilterGroup(-1, BRONZE_DETAILS_LAYOUT_IDS, BRONZE_DETAILS_TEXT_IDS);
    }

    private void highlightFilterGroup(int selectedIndex, int[] layoutIds, int[] textIds) {
        for (int i = 0; i < layoutIds.length; i++) {
            ViewGroup layout = layoutMain.findViewById(layoutIds[i]);
            TextView filterText = layoutMain.findViewById(textIds[i]);

            if (i == selectedIndex) {
                filterText.setTextColor(FbApplication.getInstance().getColorResource(selectedTextColor));
                layout.setBackgroundDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.background_player_filter_selected));
            } else {
                filterText.setTextColor(FbApplication.getInstance().getColorResource(defaultTextColor));
                layout.setBackground(null);
            }
        }
    }

    private void highlightViewToggle(int selectedId) {
        if (selectedId == R.id.text_list) {
            textList.setBackground(FbApplication.getInstance().getDrawableResource(R.drawable.bg_player_stats_rpp_selected));
            textCards.setBackground(null);
        } else if (selectedId == R.id.text_cards) {
            textList.setBackground(null);
            textCards.setBackground(FbApplication.getInstance().getDrawableResource(R.drawable.bg_player_stats_rpp_selected));
        } else {
            textList.setBackground(FbApplication.getInstance().getDrawableResource(R.drawable.bg_player_stats_rpp_selected));
            textCards.setBackground(null);
        }
    }

    private void setupInitialYear() {
        if (isHideYear()) {
            textYear.setVisibility(View.GONE);
            imageDropDown.setVisibility(View.GONE);
        }

        if (isEvolutionByDefault()) {
            String evolutionYear = findEvolutionYear();
            if (evolutionYear != null) {
                selectYear(evolutionYear);
                return;
            }
        }

        String dateBegin = getDefaultYear();
        if (dateBegin != null && dateBegin.length() == 2) {
            selectYear(Utils.getYearName(dateBegin));
        } else {
            selectYear(yearOptions[0]);
        }
    }

    public boolean shouldShowTopSpace() {
        BaseBundle args = getArguments();
        if (args != null && args.containsKey(SHOW_TOP_SPACE_KEY)) {
            return args.getBoolean(SHOW_TOP_SPACE_KEY);
        }
        return false;
    }

    private void showKeyboard() {
        TaskScheduler.runDelayed(new ShowKeyboardTask(valueEditText), 0);
    }

    private void selectYear(String year) {
        if (selectedYear != null && selectedYear.equals(year)) {
            return;
        }
        selectedYear = year;
        textYear.setText(year);
        if (!isSuggestionFilterEnabled()) {
            presenter.prepareInput(valueEditText);
            valueEditText.requestFocus();
        }
        clearResults();
        if (lastSearchText != null && lastSearchText.equals(currentSearchText)) {
            applySearchText(lastSearchText);
        } else if (isSuggestionFilterEnabled() && presenter.hasFilters()) {
            requestFilteredPage(page);
        }
    }

    private void applySearchText(String text) {
        currentSearchText = text;
        valueClearButton.setVisibility(text.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        if (text.length() > 2) {
            String selectionType = getSelectionTypeName();
            resetPaging();
            lastSearchText = text;
            lastSelectionType = selectionType;
            presenter.search(text, page);
            suggestionFilterCache = false;
            resetFilters();
        } else {
            clearResults();
        }
    }

    private String getYearFilter() {
        if (selectedYear == null || selectedYear.equals(FbApplication.getInstance().getStringResource(R.string.generations_all_years))) {
            return null;
        }
        return Utils.getYearCode(selectedYear);
    }

    private String findEvolutionYear() {
        if (yearOptions == null) {
            return null;
        }
        for (String year : yearOptions) {
            if (year.contains(FbApplication.getInstance().getStringResource(R.string.evolution_year_title))) {
                return year;
            }
        }
        return null;
    }

    private String getSelectionTypeName() {
        BaseBundle args = getArguments();
        if (args == null) {
            return null;
        }
        return args.getString("SELECTION_TYPE");
    }

    public String getDefaultYear() {
        BaseBundle args = getArguments();
        if (args != null && args.containsKey(DEFAULT_YEAR_KEY)) {
            return args.getString(DEFAULT_YEAR_KEY);
        }
        return null;
    }

    public boolean isEvolutionByDefault() {
        BaseBundle args = getArguments();
        if (args != null && args.containsKey(EVOLUTION_BY_DEFAULT_KEY)) {
            return args.getBoolean(EVOLUTION_BY_DEFAULT_KEY);
        }
        return false;
    }

    public String getEvolutionId() {
        BaseBundle args = getArguments();
        if (args != null && args.containsKey(EVOLUTION_ID_KEY)) {
            return args.getString(EVOLUTION_ID_KEY);
        }
        return null;
    }

    public boolean isHideYear() {
        BaseBundle args = getArguments();
        if (args != null && args.containsKey(HIDE_YEAR_KEY)) {
            return args.getBoolean(HIDE_YEAR_KEY);
        }
        return false;
    }

    public boolean isForBuilder() {
        BaseBundle args = getArguments();
        if (args != null && args.containsKey(IS_FOR_BUILDER_KEY)) {
            return args.getBoolean(IS_FOR_BUILDER_KEY);
        }
        return true;
    }

    private int getSelectionTypeCode() {
        BaseBundle args = getArguments();
        if (args != null && args.containsKey(SELECTION_TYPE_KEY)) {
            return args.getInt(SELECTION_TYPE_KEY);
        }
        return 262;
    }

    // The first read caches the argument; later reads need both the cache and the argument set
    private boolean isSuggestionFilterEnabled() {
        BaseBundle args = getArguments();
        boolean enabled = false;
        if (args != null && args.containsKey("HAS SUGGESTION FILTER")) {
            if (suggestionFilterCache == null) {
                suggestionFilterCache = args.getBoolean("HAS SUGGESTION FILTER");
                return suggestionFilterCache;
            }
            if (suggestionFilterCache && args.getBoolean("HAS SUGGESTION FILTER")) {
                enabled = true;
            }
        }
        return enabled;
    }

    public void showYearDropdown(List<String> items) {
        imageDropDown.setRotation(180.0F);
        layoutYears.setVisibility(View.VISIBLE);
        final int textStyle = AppSettings.isDarkTheme() ? R.color.text_primary_dark : R.color.text_primary_light;
        Utils.fillDropdown(layoutYearsList, items, R.style.TextTitle1, textStyle,
                12, new Utils.DropdownListener() {
                    @Override
                    public void onSelected(Object id) {
                        if (id instanceof String) {
                            selectYear((String) id);
                        }
                        hideYearDropdown();
                    }
                });
    }

    public void setTotalItems(int count) {
        totalItems = count;
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    private void setLevelPanelVisible(boolean visible) {
        if (visible) {
            layoutLevel.setVisibility(View.VISIBLE);
        } else {
            highlightLevelFilter(-1);
            layoutLevel.setVisibility(View.GONE);
            if (selectedLevel != null) {
                selectedLevel = null;
                presenter.loadFiltered(selectedSort, null, getYearFilter(), 1);
            }
        }
    }

    private void onYearClick() {
        if (layoutYears.getVisibility() == View.GONE) {
            showYearDropdown(Arrays.asList(yearOptions));
        } else {
            hideYearDropdown();
        }
    }

    public void hideYearDropdown() {
        imageDropDown.setRotation(0.0F);
        layoutYears.setVisibility(View.GONE);
    }

    private void requestSearchPage(int pageNum) {
        loading = true;
        showProgress();
        presenter.loadSearchPage(lastSearchText, pageNum);
    }

    private void requestFilteredPage(int pageNum) {
        loading = true;
        showProgress();
        presenter.loadFiltered(selectedSort, selectedLevel, getYearFilter(), pageNum);
    }

    private void requestEvolutionPage(int pageNum) {
        loading = true;
        showProgress();
        presenter.loadPage(pageNum);
    }

    private void updateTitle() {
        String selectionType = getSelectionTypeName();
        String title = null;
        if (selectionType != null) {
            switch (selectionType) {
                case "SELECTION_BUILDER":
                    title = FbApplication.getInstance().getStringResource(R.string.enter_player_name_for_builder);
                    break;
                case "SELECTION_MANAGER":
                    title = FbApplication.getInstance().getStringResource(R.string.enter_manager_name);
                    break;
                case "SELECTION_COMPARE_SCREEN":
                    title = FbApplication.getInstance().getStringResource(R.string.compare_add_player);
                    break;
            }
        }
        textTitle.setText(title);
    }

    private void showQuickFilters(List<FilterItem> items) {
        quickPanelFlowContainer.removeAllViews();
        for (FilterItem item : items) {
            AddedFilterView addedFilterView = new AddedFilterView(getContext());
            addedFilterView.setTag(item);
            addedFilterView.setFilter(item.getTitle(), filterRemoveListener);
            quickPanelFlowContainer.addView(addedFilterView);
        }
    }

    private ApplyFiltersListener filterRemoveListener = new ApplyFiltersListener() {
        @Override
        public void onApply(Object filter) {
            page = 1;
            presenter.removeFilter(filter);
        }
    };

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!loading && page < pageCount) {
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                if (suggestionFilterCache == null) {
                    suggestionFilterCache = hasSuggestionFilterArgument();
                }
                if (totalItems != -1 && (visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0) && totalItemCount >= totalItems) {
                    page++;
                    if (getEvolutionId() != null) {
                        requestEvolutionPage(page);
                    } else if (suggestionFilterCache) {
                        requestFilteredPage(page);
                    } else {
                        requestSearchPage(page);
                    }
                }
            }
        }
    };

    private boolean hasSuggestionFilterArgument() {
        BaseBundle args = getArguments();
        if (args != null && args.containsKey("HAS SUGGESTION FILTER")) {
            return args.getBoolean("HAS SUGGESTION FILTER");
        }
        return false;
    }

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String query = s == null ? "" : s.toString();
            applySearchText(query);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            ViewUtils3.hideKeyboard(v);
            return false;
        }
    };
}

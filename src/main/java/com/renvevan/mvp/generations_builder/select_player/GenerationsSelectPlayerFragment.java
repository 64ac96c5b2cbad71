/*
 * A player-picking screen with two ways to query. Typing three or more characters runs a name
 * search. In filter mode, the sort chips, level chips and rarity chips each run a filtered query
 * combined with the chosen year. Every query goes to the presenter, which reports back through the
 * view methods setPlayers, addPlayers, setTotalPages and clearResults; these fill a RecyclerView
 * adapter shown as a three-column grid or as a list. Scrolling to the end asks for the next page.
 * The fields suggestionFilterFlag, currentPage, totalPages, isLoading and resultCount decide
 * whether a page is fetched and which loader runs. onCreate must build yearOptions and the adapter
 * before onCreateView binds the views, attaches the presenter and picks the initial year.
 */
package com.renvevan.mvp.generations_builder.select_player;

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
import com.renvevan.view.AddedFilterView;
import com.renvevan.view.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.Getter;

import app.core.AppServices;
import app.core.ApplyFiltersListener;
import app.core.BaseFragment;
import app.core.Countable;
import app.core.FilterFormatter;
import app.core.FilterListEvent;
import app.core.FilterAppliedEvent;
import app.core.FilterParam;
import app.core.GenericListItemSuggestionPlayer;
import app.core.ItemListAdapter;
import app.core.PlayerCompareHandler;
import app.core.GenerationsSelectPlayerPresenter;
import core.PlayersSelectView;
import app.core.PreferencesManager;
import app.core.RecyclerTouchEvent;
import app.core.ShowSoftKeyboardEvent;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class GenerationsSelectPlayerFragment extends BaseFragment implements PlayersSelectView {
    //region keys
    public static String KEY_IS_FOR_BUILDER = "key.GenerationsSelectPlayerFragment.is.for.builder";
    /**
     * Read by getDefaultYear. setupInitialYear uses the value only when it is exactly two
     * characters long, passing it through ViewUtils3.getYearTitle; any other value falls back to
     * the first year option.
     */
    public static String KEY_DEFAULT_YEAR = "key.GenerationsSelectPlayerFragment.default.year";
    /**
     * When true, setupInitialYear collapses the year panel to height 0 and getMargins returns an
     * empty array. A year is still selected either way.
     */
    public static String EXTRA_IS_HIDE_YEAR = "GenerationsSelectPlayerFragment.is.hide.year";
    /**
     * When true, the first year option containing the evolution year title is selected at
     * start-up, ahead of any default year.
     */
    public static String EXTRA_IS_EVOLUTION_BY_DEFAULT = "GenerationsSelectPlayerFragment.is.evolution.by.default";
    /**
     * Returned to callers through getSelectedEvolutionId. The fragment itself does not use the
     * value.
     */
    public static String EXTRA_EVOLUTION_ID = "GenerationsSelectPlayerFragment.evolution.id";
    /**
     * When true, onCreateView gives layoutMain a 40dp top margin.
     */
    public static String EXTRA_SHOW_TOP_SPACE = "GenerationsSelectPlayerFragment.show.top.space";
    //endregion
    //region bind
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

    @Bind(R.id.divider_filters)
    View dividerFilters;
    @Bind(R.id.text_level)
    TextView textLevel;

    @Bind(R.id.shadow)
    View shadow;

    @Bind(R.id.text_year)
    TextView textYear;
    @Bind(R.id.layout_years_list)
    LinearLayout layoutYearsList;
    @Bind(R.id.image_drop_down)
    ImageView imageDropDown;
    @Bind(R.id.layout_years)
    ViewGroup layoutYears;
    @Bind(R.id.layout_year)
    ViewGroup layoutYearSelectionPanel;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.layout_edit)
    ViewGroup layoutEdit;
    @Bind(R.id.layout_suggestion_icon_hero)
    ViewGroup layoutSuggestionIconHero;
    //endregion
    //region init
    private static int[] filterTextIds = new int[]{
            R.id.text_chemistry,
            R.id.text_links,
            R.id.text_rating,
            R.id.text_price,
            R.id.text_pace,
            R.id.text_shooting,
            R.id.text_passing,
            R.id.text_dribbling,
            R.id.text_defending,
            R.id.text_physical
    };
    /**
     * levelLayoutIds, levelDetailLayoutIds and levelTextIds are parallel arrays indexed 0 to 2 in
     * the same tier order. highlightLevel walks all three with one index, so they must keep the
     * same length and order.
     */
    private static int[] levelLayoutIds = new int[]{
            R.id.layout_level_gold,
            R.id.layout_level_silver,
            R.id.layout_level_bronze
    };
    private static int[] levelDetailLayoutIds = new int[]{
            R.id.layout_level_gold_details,
            R.id.layout_level_silver_details,
            R.id.layout_level_bronze_details
    };
    private static int[] levelTextIds = new int[]{
            R.id.text_level_gold,
            R.id.text_level_silver,
            R.id.text_level_bronze
    };
    /**
     * Detail index 0 is the whole tier, 1 rare and 2 non-rare. Each tier's layout array, its text
     * array and its label array share this index, and highlightDetails and the click handlers
     * depend on that.
     */
    private static int[] goldDetailLayoutIds = new int[]{
            R.id.layout_gold_details_all,
            R.id.layout_gold_details_rare,
            R.id.layout_gold_details_non_rare
    };
    private static int[] goldDetailTextIds = new int[]{
            R.id.text_gold_details_all,
            R.id.text_gold_details_rare,
            R.id.text_gold_details_non_rare
    };
    private static int[] silverDetailLayoutIds = new int[]{
            R.id.layout_silver_details_all,
            R.id.layout_silver_details_rare,
            R.id.layout_silver_details_non_rare
    };
    private static int[] silverDetailTextIds = new int[]{
            R.id.text_silver_details_all,
            R.id.text_silver_details_rare,
            R.id.text_silver_details_non_rare
    };
    private static int[] bronzeDetailLayoutIds = new int[]{
            R.id.layout_bronze_details_all,
            R.id.layout_bronze_details_rare,
            R.id.layout_bronze_details_non_rare
    };
    private static int[] bronzeDetailTextIds = new int[]{
            R.id.text_bronze_details_all,
            R.id.text_bronze_details_rare,
            R.id.text_bronze_details_non_rare
    };
    /**
     * Indexed like filterTextIds, so tapping the pace chip (index 4) sorts by "Player_Pace". Index
     * 3 is null because getSortOrder never reads it; that slot is replaced by the platform price
     * key.
     */
    private static String[] sortOrders = {
            "Chemistry_Score desc, Player_Rating",
            "Link_Score desc, Player_Rating",
            "Player_Rating",
            null,
            "Player_Pace",
            "Player_Shooting",
            "Player_Passing",
            "Player_Dribbling",
            "Player_Defending",
            "Player_Heading"
    };
    /**
     * The text stored in selectedPosition and sent to the presenter when a detail chip is tapped.
     * For example, tapping the gold rare chip (index 1) sends "Gold Rare".
     */
    private static String[] goldLabels = {"Gold", "Gold Rare", "Gold Non-Rare"};
    private static String[] silverLabels = {"Silver", "Silver Rare", "Silver Non-Rare"};
    private static String[] bronzeLabels = {"Bronze", "Bronze Rare", "Bronze Non-Rare"};
    //endregion
    //region fields
    private ItemListAdapter resultsAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * -1 means no result count has been recorded yet, and the scroll listener will not request
     * another page until setPlayers or the first addPlayers into an empty adapter sets it.
     */
    private int resultCount = -1;
    /**
     * Latest text from the search field, or null before the first edit. setYear compares it with
     * lastSearchText to decide whether to rerun the name search.
     */
    private String searchText = null;

    /** The current search text. */
    public String getSearchText() {
        return searchText;
    }
    /**
     * The last text long enough to start a search. Paging and year changes reuse it, so later
     * keystrokes under three characters do not alter what the next page fetches.
     */
    private String lastSearchText;
    private String lastSelectionType;
    /**
     * Colour for unselected chips. applyTheme overwrites it based on the current theme preference,
     * so highlight code must read this field rather than a fixed colour.
     */
    private int textColorId = R.color.builder_suggestion_text_color;
    private int selectedTextColorId = R.color.builder_suggestion_selected_text_color;
    @Getter
    private GenerationsSelectPlayerPresenter presenter = new GenerationsSelectPlayerPresenter();
    /**
     * Set when a page request goes out and cleared by addPlayers, setPlayers, clearResults and
     * resetPaging. While it is true, the scroll listener sends no further requests.
     */
    private boolean isLoading = false;
    /**
     * Page numbers start at 1. The scroll listener raises currentPage before each request, and
     * clearResults and resetPaging put it back to 1.
     */
    private int currentPage = 1;
    private int totalPages = 1;
    private boolean isEditMode = false;
    private boolean isRefreshing;
    /**
     * Default layout mode. onCreate replaces it with the activity's table switch when an activity
     * instance exists, and setShowTableView changes it later.
     */
    private boolean isGridView = true;
    private String selectedYear;
    /**
     * Three states: null means the mode has not been read yet, true means the last query was a
     * filter query, and false means it was a name search. It chooses loadEvolutionPage or
     * loadSearchPage when paging, and once false it also makes hasSuggestionFilter report false.
     */
    private Boolean suggestionFilterFlag = null;
    /**
     * One of the tier labels, or null when no level or detail chip is selected.
     */
    private String selectedPosition = null;
    /**
     * Sort expression from getSortOrder, or null when no sort chip has been tapped. The highlight
     * that setupFilters puts on chip 0 does not set it.
     */
    private String selectedFilter = null;
    /**
     * Built in onCreate. setupInitialYear reads index 0, so the array is assumed to hold at least
     * one entry.
     */
    private String[] yearOptions;
    //endregion

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        // Fetches the next page once the last item is visible, no request is in flight and pages
        // remain. For example, with 30 items loaded, the first visible item at 21 and 9 children
        // visible, 9 + 21 >= 30 triggers page 2 if totalPages is above 1.
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // currentPage < totalPages stops paging on the last page. With one page total, nothing
            // further is ever requested.
            if (!isLoading && currentPage < totalPages) {
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisible = layoutManager.findFirstVisibleItemPosition();
                // The mode may still be unknown if no search or chip tap has happened, so it is
                // read from the arguments here. Caching it avoids unboxing a null Boolean at the
                // else-if branch below.
                if (suggestionFilterFlag == null) {
                    suggestionFilterFlag = hasSuggestionFilterExtra();
                }
                // findFirstVisibleItemPosition returns -1 when nothing is shown, and the
                // resultCount checks hold paging until the first batch has been counted and the
                // adapter has at least that many items.
                if (resultCount != -1 && visibleItemCount + firstVisible >= totalItemCount && firstVisible >= 0 && totalItemCount >= resultCount) {
                    // The page number is raised before the request, so the loaders receive the
                    // page being fetched, not the one already shown.
                    currentPage++;
                    FilterListEvent listEvent = AppServices.getComponent(FilterListEvent.class);
                    // A registered non-empty filter list takes priority over both the filter flag
                    // and the name search.
                    if (listEvent != null && !listEvent.isEmpty()) {
                        loadSuggestionPage(currentPage);
                    } else if (suggestionFilterFlag) {
                        loadEvolutionPage(currentPage);
                    } else {
                        loadSearchPage(currentPage);
                    }
                }
            }
        }
    };

    /**
     * Given to each chip created in populateQuickPanel and called with that chip's applied value.
     * It restarts paging at page 1 before asking the presenter to drop the item.
     */
    private ApplyFiltersListener filterRemovedListener = new ApplyFiltersListener() {
        @Override
        public void onApply(Object appliedParam) {
            currentPage = 1;
            getPresenter().removeItem(appliedParam);
        }
    };

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A null sequence becomes an empty string, so setSearchText can call isEmpty and
            // length without a null check.
            String text = s == null ? "" : s.toString();
            // Runs on every change, so each keystroke either starts a search or clears the
            // results.
            setSearchText(text);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Registers a fresh RecyclerTouchEvent on each touch of the results list.
            AppServices.register(new RecyclerTouchEvent());
            // Returning false leaves the touch unconsumed, so the RecyclerView still scrolls and
            // delivers item clicks.
            return false;
        }
    };

    @Override
    public int getType() {
        return 620;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    //region init views & events
    private void setupClickListeners() {
        // Level images and rare-detail images get their tier's "1_" card image, and the non-rare
        // images get the "0_" one.
        FbApplication.getDataController().setCardImage(imageVersionGold, "1_gold");
        FbApplication.getDataController().setCardImage(imageGoldDetailsRare, "1_gold");
        FbApplication.getDataController().setCardImage(imageVersionSilver, "1_silver");
        FbApplication.getDataController().setCardImage(imageSilverDetailsRare, "1_silver");
        FbApplication.getDataController().setCardImage(imageVersionBronze, "1_bronze");
        FbApplication.getDataController().setCardImage(imageBronzeDetailsRare, "1_bronze");
        FbApplication.getDataController().setCardImage(imageGoldDetailsNonRare, "0_gold");
        FbApplication.getDataController().setCardImage(imageSilverDetailsNonRare, "0_silver");
        FbApplication.getDataController().setCardImage(imageBronzeDetailsNonRare, "0_bronze");
        for (int i = 0; i < levelLayoutIds.length; i++) {
            // Copied into a local so each anonymous listener captures its own index instead of the
            // changing loop variable.
            int position = i;
            ViewGroup layout = (ViewGroup) layoutMain.findViewById(levelLayoutIds[i]);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only moves the level highlight and shows that tier's details. No query runs
                    // until a detail chip is tapped.
                    highlightLevel(position);
                }
            });
        }
        for (int i = 0; i < goldDetailLayoutIds.length; i++) {
            int position = i;
            ViewGroup layout = (ViewGroup) layoutMain.findViewById(goldDetailLayoutIds[i]);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Highlights only within this tier. Stores its label, reloads from page 1 with
                    // the current sort, level and year, and switches paging to filter mode.
                    highlightDetails(position, goldDetailLayoutIds, goldDetailTextIds);
                    selectedPosition = goldLabels[position];
                    presenter.loadFilteredPlayers(selectedFilter, selectedPosition, getYearSearchParam(), 1);
                    suggestionFilterFlag = true;
                }
            });
        }
        for (int i = 0; i < silverDetailLayoutIds.length; i++) {
            int position = i;
            ViewGroup layout = (ViewGroup) layoutMain.findViewById(silverDetailLayoutIds[i]);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    highlightDetails(position, silverDetailLayoutIds, silverDetailTextIds);
                    selectedPosition = silverLabels[position];
                    presenter.loadFilteredPlayers(selectedFilter, selectedPosition, getYearSearchParam(), 1);
                    suggestionFilterFlag = true;
                }
            });
        }
        for (int i = 0; i < bronzeDetailLayoutIds.length; i++) {
            int position = i;
            ViewGroup layout = (ViewGroup) layoutMain.findViewById(bronzeDetailLayoutIds[i]);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    highlightDetails(position, bronzeDetailLayoutIds, bronzeDetailTextIds);
                    selectedPosition = bronzeLabels[position];
                    presenter.loadFilteredPlayers(selectedFilter, selectedPosition, getYearSearchParam(), 1);
                    suggestionFilterFlag = true;
                }
            });
        }

    }

    /**
     * The layout manager is kept in a field because the scroll listener reads child counts from
     * it, and applyViewMode replaces it when the view mode changes.
     */
    private void setupRecyclerView() {
        if (isGridView) {
            layoutManager = new GridLayoutManager(getContext(), 3);
        } else {
            layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        }
        searchResultsRecyclerView.setOnTouchListener(touchListener);
        searchResultsRecyclerView.setLayoutManager(layoutManager);
        searchResultsRecyclerView.setAdapter(resultsAdapter);
        searchResultsRecyclerView.addOnScrollListener(scrollListener);
    }

    private void setupFilters() {
        // The year panel gets a fixed height here, and setupInitialYear may later collapse it to
        // 0.
        ViewUtils3.setViewHeight(layoutYearSelectionPanel, 88);
        // text_price is also the price entry (index 3) of filterTextIds. It is hidden before the
        // sort listeners are attached, so the visible sort chips skip that index.
        textPrice.setVisibility(View.GONE);
        // Filter mode shows the sort row and divider and pushes the year panel down with a 48dp
        // bottom margin. Otherwise both are hidden and the margin is 8dp.
        if (hasSuggestionFilter()) {
            layoutFilters.setVisibility(View.VISIBLE);
            ViewUtils3.updateMargins(layoutYearSelectionPanel, null, null, null, ViewUtils3.dpToPx(48.0f));
            dividerFilters.setVisibility(View.VISIBLE);
            for (int i = 0; i < filterTextIds.length; i++) {
                int position = i;
                TextView filterText = (TextView) layoutMain.findViewById(filterTextIds[i]);
                filterText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A sort tap keeps the current level selection and year, reloads from page
                        // 1 and puts paging into filter mode.
                        highlightFilter(position);
                        selectedFilter = getSortOrder(position);
                        presenter.loadFilteredPlayers(selectedFilter, selectedPosition, getYearSearchParam(), 1);
                        suggestionFilterFlag = true;
                    }
                });
            }
            // Chip 0 starts highlighted, but selectedFilter stays null, so no query runs until a
            // chip is tapped.
            highlightFilter(0);

        } else {
            layoutFilters.setVisibility(View.GONE);
            ViewUtils3.updateMargins(layoutYearSelectionPanel, null, null, null, ViewUtils3.dpToPx(8.0f));
            dividerFilters.setVisibility(View.GONE);
        }
        // Level and detail listeners are attached in both modes, even when the filter row is
        // hidden.
        setupClickListeners();
    }

    /**
     * Picks the first year in this order: the evolution entry if requested and present, then a
     * two-character default year, then yearOptions[0]. In builder mode index 0 is the all-years
     * entry, for which getYearSearchParam returns null.
     */
    private void setupInitialYear() {
        if (isHideYear()) {
            ViewUtils3.setViewHeight(layoutYearSelectionPanel, 0);
        }
        if (isEvolutionByDefault()) {
            String year = findEvolutionYear();
            if (year != null) {
                setYear(year);
                return;
            }
        }
        String defaultYear = getDefaultYear();
        if (defaultYear != null && defaultYear.length() == 2) {
            setYear(ViewUtils3.getYearTitle(defaultYear));
        } else {
            setYear(yearOptions[0]);
        }
    }
//endregion

    //region logic
    private boolean hasSuggestionFilter() {
        Bundle args = getArguments();
        if (args == null || !args.containsKey("HAS SUGGESTION FILTER")) {
            return false;
        }
        if (suggestionFilterFlag == null) {
            suggestionFilterFlag = args.getBoolean("HAS SUGGESTION FILTER", false);
            return suggestionFilterFlag;
        } else if (suggestionFilterFlag) {
            return args.getBoolean("HAS SUGGESTION FILTER");
        } else {
            return false;
        }
    }

    /**
     * Asks for the keyboard on valueEditText by registering an event with AppServices.
     */
    private void requestSearchFocus() {
        AppServices.register(new ShowSoftKeyboardEvent(valueEditText));
    }

    /**
     * Expects a FilterListEvent component to be registered; the scroll listener checks for a
     * non-empty one before calling this.
     */
    private void loadSuggestionPage(int page) {
        isLoading = true;
        showProgress();
        FilterListEvent listEvent = AppServices.getComponent(FilterListEvent.class);
        AppServices.register(new FilterAppliedEvent(listEvent.getFilters(), page));
    }

    private void loadSearchPage(int page) {
        isLoading = true;
        showProgress();
        // Uses lastSearchText, so the next page matches the query that produced the current
        // results.
        presenter.searchPage(lastSearchText, page);
    }

    private void loadEvolutionPage(int page) {
        isLoading = true;
        showProgress();
        // Combines the current sort, level label and year with the requested page, like the chip
        // handlers do for page 1.
        presenter.loadFilteredPlayers(selectedFilter, selectedPosition, getYearSearchParam(), page);
    }

    /**
     * Only the home and builder selection types change the hint. Any other type keeps the hint
     * from the layout.
     */
    private void showSearchHint() {
        String type = getSelectionType();
        if (type != null) {
            switch (type) {
                case "SELECTION_HOME":
                    valueEditText.setHint(FbApplication.getDataController().getStringById(R.string.enter_player_name_for_comparison));
                    break;
                case "SELECTION_BUILDER":
                    valueEditText.setHint(FbApplication.getDataController().getStringById(R.string.enter_player_name_for_builder));
                    break;
            }
        }
    }

    private void setLevelVisible(boolean isVisible) {
        if (isVisible) {
            layoutLevel.setVisibility(View.VISIBLE);
        } else {
            // -1 clears every level highlight and hides all detail panels.
            highlightLevel(-1);
            layoutLevel.setVisibility(View.GONE);
            // A reload runs only when a label was actually selected, so hiding an empty level row
            // does not send a redundant query.
            if (selectedPosition != null) {
                selectedPosition = null;
                presenter.loadFilteredPlayers(selectedFilter, selectedPosition, getYearSearchParam(), 1);
            }
        }
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    private String getSelectionType() {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        return args.getString("SELECTION_TYPE");
    }

    /**
     * Items are switched first, then a new manager is created, because the grid and the list need
     * different layout managers. The scroll listener reads the field, so it follows the new
     * manager.
     */
    private void applyViewMode() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().updateMenuFromFragment();
        }
        for (Countable item : resultsAdapter.getItems()) {
            if (item instanceof GenericListItemSuggestionPlayer) {
                ((GenericListItemSuggestionPlayer) item).setTableView(isGridView);
            }
        }
        if (isGridView) {
            layoutManager = new GridLayoutManager(getContext(), 3);
        } else {
            layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        }
        searchResultsRecyclerView.setLayoutManager(layoutManager);
        // Rebinds every item so the new table flag on each player item takes effect.
        resultsAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the argument directly, without consulting or caching suggestionFilterFlag the way
     * hasSuggestionFilter does.
     */
    private boolean hasSuggestionFilterExtra() {
        Bundle args = getArguments();
        if (args != null && args.containsKey("HAS SUGGESTION FILTER")) {
            return args.getBoolean("HAS SUGGESTION FILTER");
        }
        return false;
    }

    private void setYear(String year) {
        // Selecting the year already shown does nothing, which keeps the current results and
        // paging.
        if (selectedYear == null || !selectedYear.equals(year)) {
            selectedYear = year;
            textYear.setText(year);
            if (!hasSuggestionFilter()) {
                presenter.showKeyboard(valueEditText);
                valueEditText.requestFocus();
            }
            // clearResults resets currentPage to 1, so the filter reload below fetches the first
            // page.
            clearResults();
            // A previous name search still in the field is rerun for the new year. Without one,
            // filter mode reloads only if the presenter already holds a query.
            if (lastSearchText != null && lastSearchText.equals(searchText)) {
                setSearchText(lastSearchText);
            } else {
                //if search text is not set and suggestion filter is used - load filter with new year
                if (hasSuggestionFilter() && presenter.hasQuery()) {
                    loadEvolutionPage(currentPage);
                }
            }
        }
    }

    private void populateQuickPanel(List<FilterParam> appliedParams) {
        quickPanelFlowContainer.removeAllViews();
        for (FilterParam param : appliedParams) {
            AddedFilterView paramView = new AddedFilterView(getContext());
            paramView.setTag(param);
            paramView.setFilter(param.getLeagueName(), filterRemovedListener);
            quickPanelFlowContainer.addView(paramView);
        }
    }

    /**
     * Passing -1 unhighlights every chip. A missing chip view is skipped.
     */
    private void highlightFilter(int position) {
        for (int i = 0; i < filterTextIds.length; i++) {
            TextView textView = (TextView) layoutMain.findViewById(filterTextIds[i]);
            if (textView != null) {
                if (i == position) {
                    textView.setTextColor(FbApplication.getDataController().getThemeColor(R.color.builder_suggestion_selected_text_color));
                    textView.setBackgroundDrawable(FbApplication.getDataController().getDrawableById(R.drawable.background_player_filter_selected));
                } else {
                    textView.setTextColor(FbApplication.getDataController().getThemeColor(textColorId));
                    textView.setBackground(null);
                }
            }
        }
    }

    private void highlightLevel(int position) {
        for (int i = 0; i < levelLayoutIds.length; i++) {
            ViewGroup layout = (ViewGroup) layoutMain.findViewById(levelLayoutIds[i]);
            ViewGroup detailsLayout = (ViewGroup) layoutMain.findViewById(levelDetailLayoutIds[i]);
            TextView levelText = (TextView) layoutMain.findViewById(levelTextIds[i]);
            // The chosen tier's details are shown. Their colours are reset only when the panel was
            // hidden before, so tapping an already open tier keeps its detail highlight.
            if (i == position) {
                levelText.setTextColor(FbApplication.getDataController().getThemeColor(R.color.builder_suggestion_selected_text_color));
                layout.setBackgroundDrawable(FbApplication.getDataController().getDrawableById(R.drawable.background_player_filter_selected));
                if (detailsLayout.getVisibility() == View.GONE) {
                    resetDetailColors();
                }
                detailsLayout.setVisibility(View.VISIBLE);
            } else {
                levelText.setTextColor(FbApplication.getDataController().getThemeColor(textColorId));
                layout.setBackground(null);
                detailsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * layoutIds and textIds must be parallel. A position outside their range, such as -1,
     * unhighlights them all.
     */
    private void highlightDetails(int position, int[] layoutIds, int[] textIds) {
        for (int i = 0; i < layoutIds.length; i++) {
            ViewGroup layout = (ViewGroup) layoutMain.findViewById(layoutIds[i]);
            TextView text = (TextView) layoutMain.findViewById(textIds[i]);
            if (i == position) {
                text.setTextColor(FbApplication.getDataController().getThemeColor(R.color.builder_suggestion_selected_text_color));
                layout.setBackgroundDrawable(FbApplication.getDataController().getDrawableById(R.drawable.background_player_filter_selected));
            } else {
                text.setTextColor(FbApplication.getDataController().getThemeColor(textColorId));
                layout.setBackground(null);
            }
        }
    }

    /**
     * Clears the detail highlights in all three tiers, leaving selectedPosition unchanged.
     */
    private void resetDetailColors() {
        highlightDetails(-1, goldDetailLayoutIds, goldDetailTextIds);
        highlightDetails(-1, silverDetailLayoutIds, silverDetailTextIds);
        highlightDetails(-1, bronzeDetailLayoutIds, bronzeDetailTextIds);

    }

    private void initAdapter() {
        // The compare handler gets this fragment so item actions can reach the screen.
        resultsAdapter = new ItemListAdapter(new PlayerCompareHandler(this));
    }

    private void setSearchText(String text) {
        searchText = text;
        // INVISIBLE rather than GONE keeps the button's space, so the field does not change width
        // as text appears.
        valueClearButton.setVisibility(text.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        // Three characters are needed. For example, "ab" only clears the results, while "abc"
        // resets paging, records the text and searches page 1.
        if (text.length() > 2) {
            String type = getSelectionType();
            resetPaging();
            lastSearchText = text;
            lastSelectionType = type;
            presenter.search(text, currentPage);
            // Switches paging to name search, and clearAll drops any sort, level or detail
            // selection from the screen.
            suggestionFilterFlag = false;
            clearAll();
        } else {
            clearResults();
        }
    }

    public void showYearList(List<String> years) {
        imageDropDown.setImageDrawable(FbApplication.getDataController().getDrawableById(R.drawable.ic_arrow_up_black));
        layoutYears.setVisibility(View.VISIBLE);
        // The list text colour follows the theme preference, like textColorId in applyTheme.
        int textColorResId = PreferencesManager.isDefaultEnabled() ? R.color.text_primary_dark : R.color.text_primary_light;
        ViewUtils3.fillSelectionList(layoutYearsList, years, textColorResId, R.dimen.txt_14sp, new ViewUtils3.ItemSelectListener() {
            @Override
            public void onItemSelected(Object item) {
                // Only a String item changes the year. Any selection still closes the list.
                if (item instanceof String) {
                    setYear((String) item);
                }
                hideYearList();
            }
        });
    }

    public void hideYearList() {
        imageDropDown.setImageDrawable(FbApplication.getDataController().getDrawableById(R.drawable.ic_arrow_down_black));
        layoutYears.setVisibility(View.GONE);
    }

    /**
     * Toggles based on the list's visibility, so the year text and the arrow open and close the
     * same list.
     */
    private void onYearClick() {
        if (layoutYears.getVisibility() == View.GONE) {
            showYearList(Arrays.asList(yearOptions));
        } else {
            hideYearList();
        }
    }

    private String getYearSearchParam() {
        // Returns null when no year is chosen or when the all-years entry is selected, so filter
        // queries are then not limited to a year.
        if (selectedYear != null && !selectedYear.equals(FbApplication.getDataController().getStringById(R.string.generations_all_years))) {
            return ViewUtils3.getYearParam(selectedYear);
        }
        return null;
    }

    private String findEvolutionYear() {
        if (yearOptions != null) {
            for (String year : yearOptions) {
                // Matches the first option whose text contains the evolution title, so the order
                // of yearOptions decides which one wins.
                if (year.contains(FbApplication.getDataController().getStringById(R.string.evolution_year_title))) {
                    return year;
                }
            }
        }
        return null;
    }

    private String getSortOrder(int position) {
        // Position 3 is resolved at call time from the platform instead of from sortOrders.
        if (position == 3) { //price sort order
            return getPriceSortKey();
        } else {
            return sortOrders[position];
        }
    }

    private String getPriceSortKey() {
        // "XB" gives the xbox key, "PC" and "STADIA" share the pc key, and every other platform
        // value falls back to the ps key.
        switch (FbApplication.getDataController().getPlatform()) {
            case "XB":
                return "xbox_LCPrice";
            case "PC":
            case "STADIA":
                return "pc_LCPrice";
            default:
                return "ps_LCPrice";
        }
    }

    private int getPlayerType() {
        Bundle args = getArguments();
        // When the argument is missing, a fixed default type of 262 is returned.
        if (args == null || !args.containsKey("SELECTION_PLAYER_TYPE")) {
            return 262;
        }
        return args.getInt("SELECTION_PLAYER_TYPE");
    }
    //endregion

    //region init global
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builder mode puts the all-years entry in front of the recent years. For example, three
        // recent years give an array of four with the all-years entry at index 0. Outside builder
        // mode, only the compare-screen type gets the options that include evolution.
        if (isBuilderMode()) {
            String[] recentYears = FilterFormatter.getRecentYearOptions();
            yearOptions = new String[recentYears.length + 1];
            yearOptions[0] = FbApplication.getDataController().getStringById(R.string.generations_all_years);
            System.arraycopy(recentYears, 0, yearOptions, 1, recentYears.length);
        } else {
            String type = getSelectionType();
            if (type != null && type.equals("SELECTION_COMPARE_SCREEN")) {
                yearOptions = FilterFormatter.getYearOptionsWithEvolution();
            } else {
                yearOptions = FilterFormatter.getRecentYearOptions();
            }
        }
        if (GlobalActivity.getInstance() != null) {
            isGridView = GlobalActivity.getInstance().isTableSwitchChecked();
        }
        // The adapter is created here so that setupRecyclerView in onCreateView has one to attach.
        initAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_generations_select, container, false);
        // Views must be bound before anything below touches a field.
        ButterKnife.bind(this, view);
        applyTheme();
        // The presenter is attached before setupInitialYear, because setYear can call the
        // presenter.
        presenter.attachView(this);
        showSearchHint();
        valueEditText.addTextChangedListener(searchTextWatcher);
        valueEditText.setFocusableInTouchMode(true);
        valueEditText.requestFocus();
        if (!hasSuggestionFilter()) {
            // Posted so the keyboard request runs after the field is attached and laid out, and
            // only outside filter mode.
            valueEditText.post(() -> requestSearchFocus());
        }
        setupRecyclerView();
        setupFilters();
        setupInitialYear();
        // Collapses the suggestion hero icon area to height 0.
        ViewUtils3.setViewHeight(layoutSuggestionIconHero, 0);
        if (hasTopSpace()) {
            ViewUtils3.setMargins(layoutMain, 0, ViewUtils3.dpToPx(40f), 0, 0);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the touch listener so the list stops registering touch events once the view is
        // gone, then releases the presenter's screen.
        searchResultsRecyclerView.setOnTouchListener(null);
        presenter.unregisterScreen();
    }

    @Override
    public boolean isBuilderMode() {
        return isForBuilder();
    }

    /**
     * Returns true when the argument is absent, so builder mode is the default.
     */
    public boolean isForBuilder() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(KEY_IS_FOR_BUILDER)) {
            return bundle.getBoolean(KEY_IS_FOR_BUILDER);
        }
        return true;
    }

    public String getDefaultYear() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(KEY_DEFAULT_YEAR)) {
            return bundle.getString(KEY_DEFAULT_YEAR);
        }
        return null;
    }

    public boolean isHideYear() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(EXTRA_IS_HIDE_YEAR)) {
            return bundle.getBoolean(EXTRA_IS_HIDE_YEAR);
        }
        return false;
    }

    public boolean isEvolutionByDefault() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(EXTRA_IS_EVOLUTION_BY_DEFAULT)) {
            return bundle.getBoolean(EXTRA_IS_EVOLUTION_BY_DEFAULT);
        }
        return false;
    }

    public boolean hasTopSpace() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(EXTRA_SHOW_TOP_SPACE)) {
            return bundle.getBoolean(EXTRA_SHOW_TOP_SPACE);
        }
        return false;
    }
    //endregion

    //region events
    @OnClick(R.id.search_panel_clear)
    void onClearPressed() {
        // Setting the text fires the watcher with an empty string, which hides the clear button
        // and empties the results before the explicit clear below.
        valueEditText.setText(null);
        clearResults();
    }

    @OnClick(R.id.filter_quick_panel_clear)
    void onClearAllFiltersClicked() {
        // The search text is kept. With three or more characters, calling setSearchText again
        // reruns the name search.
        presenter.clearFilters();
        // An empty field reloads the players like one that was never edited.
        if (searchText != null && !searchText.isEmpty()) {
            setSearchText(searchText);
        } else {
            presenter.refreshPlayers();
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

    @OnClick(R.id.text_level)
    public void onLevelClick() {
        // An empty background means the level row is closed, so the tap opens it. Otherwise the
        // tap closes it and drops any detail selection.
        if (textLevel.getBackground() == null) {
            textLevel.setTextColor(FbApplication.getDataController().getThemeColor(R.color.builder_suggestion_selected_text_color));
            textLevel.setBackgroundDrawable(FbApplication.getDataController().getDrawableById(R.drawable.background_player_filter_selected));
            setLevelVisible(true);
        } else {
            textLevel.setTextColor(FbApplication.getDataController().getThemeColor(textColorId));
            textLevel.setBackground(null);
            setLevelVisible(false);
        }
    }
    //endregion

    //region interface methods
    @Override
    public String getSelectionPositions() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return null;
        }
        return bundle.getString("SELECTION_POSITIONS");
    }

    @Override
    public void addPlayers(List result) {
        isLoading = false;
        searchResultsEmptyTextView.setVisibility(View.GONE);
        hideProgress();
        // Only the first batch into an empty adapter sets resultCount. For example, a first page
        // of 20 sets 20, and later pages need at least 20 items loaded before the next request.
        if (resultsAdapter.getItemCount() == 0 && result != null) {
            setResultCount(result.size());
        }
        resultsAdapter.appendTypedItems(result);
    }

    @Override
    public void refreshList() {
        if (resultsAdapter != null) {
            resultsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void clearResults() {
        isLoading = false;
        searchResultsEmptyTextView.setVisibility(View.GONE);
        resultsAdapter.setItems(new ArrayList<>());
        currentPage = 1;
        resetPaging();
    }

    @Override
    public void setPlayers(List result) {
        isLoading = false;
        searchResultsEmptyTextView.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
        hideProgress();
        setResultCount(result.size());
        resultsAdapter.setItems(result);
    }

    @Override
    public void setTotalPages(int numberOfPages) {
        this.totalPages = numberOfPages;
    }

    @Override
    public void onSelectionChanged(boolean isSelected, int position, int count) {
    }

    @Override
    public String getSelectedYear() {
        return selectedYear;
    }

    @Override
    public String getSelectedEvolutionId() {
        return getEvolutionId();
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
        ((GlobalActivity) getActivity()).updateMenuFromFragment();
    }

    @Override
    public void clearList() {
        resultsAdapter.clearItems();
    }

    @Override
    public void resetPaging() {
        currentPage = 1;
        isLoading = false;
    }

    @Override
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
    }

    @Override
    public void setShowTableView(boolean showTableView) {
        // Stores the mode first, because applyViewMode reads isGridView to choose the items' table
        // flag and the layout manager.
        isGridView = showTableView;
        applyViewMode();
    }

    @Override
    public boolean isTableView() {
        if (isGridView) {
            return true;
        } else
            return false;
    }

    @Override
    public int[] getMargins() {
        if (isHideYear()) {
            return new int[0];
        } else {
            return new int[]{R.id.action_table_switch_and_filter};
        }
    }

    @Override
    public void showAppliedFilters(List<FilterParam> appliedParams) {
        if (quickPanel.getVisibility() == View.GONE) {
            quickPanel.setVisibility(View.VISIBLE);
        }
        populateQuickPanel(appliedParams);
    }

    @Override
    public void hideAppliedFilters() {
        quickPanel.setVisibility(View.GONE);
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public String getEvolutionId() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(EXTRA_EVOLUTION_ID)) {
            return bundle.getString(EXTRA_EVOLUTION_ID);
        }
        return null;
    }

    @Override
    public int getSelectionPlayerType() {
        return getPlayerType();
    }

    @Override
    public void applyTheme() {
        ThemeUtils2.applyBackgroundColor(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);
        ThemeUtils2.applyEditTextColor(layoutMain, R.id.search_panel_value, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyHintColor(layoutMain, R.id.search_panel_value, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.applyImageTint(layoutMain, R.id.search_panel_clear, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyViewBackgroundColor(layoutMain, R.id.divider_filters, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_level, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_chemistry, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_links, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_rating, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_price, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_pace, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_shooting, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_passing, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_dribbling, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_defending, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_physical, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_level_gold, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_level_silver, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_level_bronze, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_gold_details_all, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_gold_details_rare, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_gold_details_non_rare, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_silver_details_all, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_silver_details_rare, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_silver_details_non_rare, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_bronze_details_all, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_bronze_details_rare, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_bronze_details_non_rare, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.search_results_empty, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.applyViewBackgroundColor(layoutMain, R.id.divider_2, R.color.popup_lines_light, R.color.popup_lines_dark);

        ThemeUtils2.applyBackgroundDrawable(layoutMain, R.id.shadow, R.drawable.bg_player_suggestions_end, R.drawable.bg_player_suggestions_end_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_year, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyBackgroundDrawable(layoutMain, R.id.layout_years, R.drawable.popup_frame_bg_solid_light, R.drawable.popup_frame_bg_solid_dark);
        ThemeUtils2.applyImageTint(layoutMain, R.id.image_drop_down, R.color.text_primary_light, R.color.text_primary_dark);
        textColorId = PreferencesManager.isDefaultEnabled() ? R.color.text_primary_dark : R.color.text_primary_light;
        // The adapter may still be null if this runs before onCreate, so rebinding is skipped
        // then.
        if (resultsAdapter != null) {
            resultsAdapter.notifyDataSetChanged();
        }
    }

    //endregion
    @Override
    public void clearAll() {
        // Puts the screen back into name-search mode with no sort or level selection.
        suggestionFilterFlag = false;
        selectedFilter = null;
        // selectedPosition is cleared before setLevelVisible(false), so that call finds nothing
        // selected and sends no filter query.
        selectedPosition = null;
        highlightFilter(-1);
        textLevel.setTextColor(FbApplication.getDataController().getThemeColor(textColorId));
        textLevel.setBackground(null);
        setLevelVisible(false);
    }
}

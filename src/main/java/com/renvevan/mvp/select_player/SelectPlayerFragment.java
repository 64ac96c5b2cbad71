package com.renvevan.mvp.select_player;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.renvevan.view.AddedFilterView;
import com.renvevan.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import lombok.Generated;

import shared.AppSettings;
import common.AppUtils;
import app.core.BaseFragment;
import x.ShowKeyboardTask;
import x.TaskScheduler;
import x.FilterItem;
import x.AppDefaults;
import x.AppUrls;
import app.core.ViewUtils3;
import app.core.ApplyFiltersListener;
import app.core.PlayerSelectionHandler;
import app.core.ItemClickListener;
import common.ManagerItemProvider;
import app.core.ItemListAdapter;
import app.core.SelectPlayerPresenter;
import common.SelectPlayerView;
import com.renvevan.util.ThemeHelper;

public class SelectPlayerFragment extends BaseFragment implements SelectPlayerView
{
    private static int[] statFilterTextIds = new int[] { R.id.text_chemistry, R.id.text_links, R.id.text_rating, R.id.text_price, R.id.text_pace, R.id.text_shooting,
            R.id.text_passing, R.id.text_dribbling, R.id.text_defending, R.id.text_physical };

    private static int[] levelLayoutIds = new int[] { R.id.layout_level_gold, R.id.layout_level_silver, R.id.layout_level_bronze };
    private static int[] levelDetailsLayoutIds = new int[] { R.id.layout_level_gold_details, R.id.layout_level_silver_details, R.id.layout_level_bronze_details };
    private static int[] levelTextIds = new int[] { R.id.text_level_gold, R.id.text_level_silver, R. id.text_level_bronze };

    private static int[] goldDetailsLayoutIds = new int[] { R.id.layout_gold_details_all, R.id.layout_gold_details_rare, R.id.layout_gold_details_non_rare };
    private static int[] goldDetailsTextIds = new int[] { R.id.text_gold_details_all, R.id.text_gold_details_rare, R. id.text_gold_details_non_rare };
    private static int[] silverDetailsLayoutIds = new int[] { R.id.layout_silver_details_all, R.id.layout_silver_details_rare, R.id.layout_silver_details_non_rare };
    private static int[] silverDetailsTextIds = new int[] { R.id.text_silver_details_all, R.id.text_silver_details_rare, R. id.text_silver_details_non_rare };
    private static int[] bronzeDetailsLayoutIds = new int[] { R.id.layout_bronze_details_all, R.id.layout_bronze_details_rare, R.id.layout_bronze_details_non_rare };
    private static int[] bronzeDetailsTextIds = new int[] { R.id.text_bronze_details_all, R.id.text_bronze_details_rare, R. id.text_bronze_details_non_rare };

    // Sorting config
    private static String[] sortColumns = new String[] { "Chemistry_Score desc, Player_Rating", "Link_Score desc, Player_Rating", "Player_Rating",
            null, "Player_Pace", "Player_Shooting", "Player_Passing", "Player_Dribbling", "Player_Defending", "Player_Heading" };
    private static String[] goldLabels = new String[] {"Gold", "Gold Rare", "Gold Non-Rare"};
    private static String[] silverLabels = new String[] { "Silver", "Silver Rare", "Silver Non-Rare" };
    private static String[] bronzeLabels = new String[] { "Bronze", "Bronze Rare", "Bronze Non-Rare" };

    // Suggestion state
    private boolean heroSuggestionSelected = false;
    private boolean iconSuggestionSelected = false;

    // Search filtering
    @Bind(R.id.search_results_list) RecyclerView searchResultsRecyclerView;
    @Bind(R.id.search_results_empty) TextView searchResultsEmptyTextView;
    @Bind(R.id.search_panel_value) EditText valueEditText;
    @Bind(R.id.search_panel_clear) ImageView valueClearButton;

    // Quick filters panel
    @Bind(R.id.filter_quick_panel) RelativeLayout quickPanel;
    @Bind(R.id.filters_quick_panel_flow_container) FlowLayout quickPanelFlowContainer;

    // Main views
    @Bind(R.id.progress_bar) ProgressBar progressBar;
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.layout_filters) ViewGroup layoutFilters;
    @Bind(R.id.image_level_gold) ImageView imageVersionGold;
    @Bind(R.id.image_level_silver) ImageView imageVersionSilver;
    @Bind(R.id.image_level_bronze) ImageView imageVersionBronze;
    @Bind(R.id.image_gold_details_rare) ImageView imageGoldDetailsRare;
    @Bind(R.id.image_gold_details_non_rare) ImageView imageGoldDetailsNonRare;
    @Bind(R.id.image_silver_details_rare) ImageView imageSilverDetailsRare;
    @Bind(R.id.image_silver_details_non_rare) ImageView imageSilverDetailsNonRare;
    @Bind(R.id.image_bronze_details_rare) ImageView imageBronzeDetailsRare;
    @Bind(R.id.image_bronze_details_non_rare) ImageView imageBronzeDetailsNonRare;
    @Bind(R.id.layout_level) ViewGroup layoutLevel;
    @Bind(R.id.divider_filters) View dividerFilters;
    @Bind(R.id.text_level) TextView textLevel;
    @Bind(R.id.shadow) View shadow;

    @Bind(R.id.layout_suggestion_icon_hero) ViewGroup layoutSuggestionIconHero;
    @Bind(R.id.layout_suggestion_icon) ViewGroup layoutSuggestionIcon;
    @Bind(R.id.layout_suggestion_hero) ViewGroup layoutSuggestionHero;
    @Bind(R.id.image_icon) ImageView imageIcon;
    @Bind(R.id.image_hero) ImageView imageHero;
    @Bind(R.id.text_icon) TextView textIcon;
    @Bind(R.id.text_hero) TextView textHero;

    // Sorting
    private boolean sortAscending;

    // Resources
    private int defaultTextColor = R.color.builder_suggestion_text_color;
    private int selectedTextColor = R.color.builder_suggestion_selected_text_color;
    private int includedTextColor;
    private int excludedTextColor;

    // State
    private SelectPlayerPresenter presenter = new SelectPlayerPresenter();
    private ItemListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private boolean isLoading = false;
    private int pageNumber = 0;
    private boolean allPagesLoaded = false;
    private boolean paginationEnabled = false;
    private Boolean suggestionFilterEnabled = null;
    private String selectedRarity = null;
    private String selectedSortKey = null;

    // Listeners
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener()
    {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState)
        {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy)
        {
            super.onScrolled(recyclerView, dx, dy);
            if (!paginationEnabled)
            {
                return;
            }
            if (!isLoading && !allPagesLoaded)
            {
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (suggestionFilterEnabled == null)
                {
                    suggestionFilterEnabled = hasSuggestionFilterArgValue();
                }
                int requiredSize = suggestionFilterEnabled ? 50 : 32;
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= requiredSize)
                {
                    pageNumber++;
                    startPageLoad(pageNumber);
                }
            }
        }
    };

    private ApplyFiltersListener quickFilterRemoveListener = new ApplyFiltersListener()
    {
        @Override
        public void onApply(Object tag)
        {
            presenter.removeFilter(tag);
        }
    };

    private TextWatcher searchTextWatcher = new TextWatcher()
    {

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count)
        {
            String searchString = charSequence == null ? "" : charSequence.toString();
            valueClearButton.setVisibility(searchString.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            if (searchString.length() > 2)
            {
                String arg = getSelectionTypeArg();
                presenter.search(searchString, arg);
                suggestionFilterEnabled = false;
                resetSuggestionFilters();
                AppUtils.setViewHeight(layoutSuggestionIconHero, 0);
            }
            else
            {
                clearSearchResults();
            }
        }


        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
        {
        }

        @Override
        public void afterTextChanged(Editable editable)
        {
        }
    };

    private View.OnTouchListener searchTouchListener = new View.OnTouchListener()
    {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent)
        {
            ViewUtils3.hideKeyboard(view);
            return false;
        }
    };

    // Override
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_select, container, false);
        ButterKnife.bind(this, view);
        applyTheme();
        presenter.attachView(this);
        presenter.setScreenType(getSelectionScreenType());
        showSearchHint();
        valueEditText.addTextChangedListener(searchTextWatcher);
        valueEditText.setFocusableInTouchMode(true);
        valueEditText.requestFocus();
        if (!hasSuggestionFilter())
        {
            valueEditText.post(() -> requestSearchFocus());
        }
        setupSearchResults();
        setupFilters();
        updateSuggestionVisibility();
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        searchResultsRecyclerView.setOnTouchListener(null);
        presenter.detachView();
        GlobalActivity.getInstance().onFragmentViewDestroyed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.action_filter:
                presenter.onFilterClicked();
                return true;
            case R.id.action_sorting_order_asc:
                presenter.onSortOrderClicked();
                return true;
            case R.id.action_sorting_order_desc:
                presenter.onSortOrderClicked();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void applyTheme()
    {
        ThemeHelper.applyBackgroundColor(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);
        ThemeHelper.applyEditTextColor(layoutMain, R.id.search_panel_value, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeHelper.applyHintColor(layoutMain, R.id.search_panel_value, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeHelper.applyImageColor(layoutMain, R.id.search_panel_clear, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeHelper.applyViewBackgroundColor(layoutMain, R.id.divider_filters, R.color.popup_lines_light, R.color.popup_lines_dark);

        ThemeHelper.applyTextColor(layoutMain, R.id.text_level, R.color.text_primary_light, R.color.text_primary_dark);

        ThemeHelper.applyTextColor(layoutMain, R.id.text_chemistry, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeHelper.applyTextColor(layoutMain, R.id.text_links, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeHelper.applyTextColor(layoutMain, R.id.text_rating, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeHelper.applyTextColor(layoutMain, R.id.text_price, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeHelper.applyTextColor(layoutMain, R.id.text_pace, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeHelper.applyTextColor(layoutMain, R.id.text_shooting, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeHelper.applyTextColor(layoutMain, R.id.text_passing, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeHelper.applyTextColor(layoutMain, R.id.text_dribbling, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeHelper.applyTextColor(layoutMain, R.id.text_defending, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeHelper.applyTextColor(layoutMain, R.id.text_physical, R.color.text_primary_light, R.color.text_primary_dark);

        ThemeHelper.applyTextColor(layoutMain, R.id.text_level_gold, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeHelper.applyTextColor(layoutMain, R.id.text_level_silver, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeHelper.applyTextColor(layoutMain, R.id.text_level_bronze, R.color.text_primary_light, R.color.text_primary_dark);

        ThemeHelper.applyTextColor(layoutMain, R.id.text_gold_details_all, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeHelper.applyTextColor(layoutMain, R.id.text_gold_details_rare, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeHelper.applyTextColor(layoutMain, R.id.text_gold_details_non_rare, R.color.text_primary_light, R.color.text_primary_dark);

        ThemeHelper.applyTextColor(layoutMain, R.id.text_silver_details_all, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeHelper.applyTextColor(layoutMain, R.id.text_silver_details_rare, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeHelper.applyTextColor(layoutMain, R.id.text_silver_details_non_rare, R.color.text_primary_light, R.color.text_primary_dark);

        ThemeHelper.applyTextColor(layoutMain, R.id.text_bronze_details_all, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeHelper.applyTextColor(layoutMain, R.id.text_bronze_details_rare, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeHelper.applyTextColor(layoutMain, R.id.text_bronze_details_non_rare, R.color.text_primary_light, R.color.text_primary_dark);

        ThemeHelper.applyTextColor(layoutMain, R.id.search_results_empty, R.color.text_secondary_light, R.color.text_secondary_dark);

        ThemeHelper.applyTextColor(layoutMain, R.id.text_hero, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeHelper.applyTextColor(layoutMain, R.id.text_icon, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeHelper.applyViewBackgroundColor(layoutMain, R.id.divider_2, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeHelper.applyBackgroundDrawable(layoutMain, R.id.layout_suggestion_icon, R.drawable.bg_filter_selector_light, R.drawable.bg_filter_selector_dark);
        ThemeHelper.applyBackgroundDrawable(layoutMain, R.id.layout_suggestion_hero, R.drawable.bg_filter_selector_light, R.drawable.bg_filter_selector_dark);

        if (AppSettings.isDarkMode())
        {
            defaultTextColor = R.color.text_primary_dark;
            shadow.setVisibility(View.INVISIBLE);
            includedTextColor = R.color.popup_ok;
            excludedTextColor = R.color.text_primary_dark;
        }
        else
        {
            defaultTextColor = R.color.text_primary_light;
            shadow.setVisibility(View.VISIBLE);
            includedTextColor = R.color.popup_ok;
            excludedTextColor = R.color.text_primary_light;
        }
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isMenuEnabled()
    {
        return true;
    }

    @Override
    public boolean isTrackingEnabled()
    {
        return true;
    }

    @Override
    public String getPageName()
    {
        return getScreenTitle();
    }

    @Override
    public int getType()
    {
        return 620;
    }

    @Override
    public int[] getMenuItemIds()
    {
        return new int[] { sortAscending ? R.id.action_sorting_order_asc : R.id.action_sorting_order_desc, R.id.action_filter };
    }

    @Override
    public String getScreenTitle()
    {
        return null;
    }

    // SelectPlayerView

    @Override
    public void onItemsUpdated(boolean success, int itemsAdded, int itemsUpdated)
    {

    }

    @Override
    public void showResults(List objects)
    {
        isLoading = false;
        searchResultsEmptyTextView.setVisibility(objects.isEmpty() ? View.VISIBLE : View.GONE);
        hideProgress();
        adapter.setItems(objects);
    }

    @Override
    public void addResults(List objects)
    {
        isLoading = false;
        searchResultsEmptyTextView.setVisibility(View.GONE);
        hideProgress();
        if (suggestionFilterEnabled == null)
        {
            suggestionFilterEnabled = hasSuggestionFilterArgValue();
        }
        int requiredSize = suggestionFilterEnabled ? 50 : 32;
        if ( objects.size() < requiredSize)
        {
            allPagesLoaded = true;
        }
        adapter.appendItems(objects);
    }

    @Override
    public void resetPaging()
    {
        allPagesLoaded = false;
        pageNumber = 0;
        isLoading = false;
    }

    @Override
    public void clearSearchResults()
    {
        isLoading = false;
        searchResultsEmptyTextView.setVisibility(View.GONE);
        adapter.setItems(new ArrayList<>());
    }

    @Override
    public void resetSuggestionFilters()
    {
        suggestionFilterEnabled = false;
        selectedSortKey = null;
        selectedRarity = null;
        highlightStatFilter(-1);
        textLevel.setTextColor(FbApplication.getAppHelper().getColor(defaultTextColor));
        textLevel.setBackground(null);
        setLevelVisible(false);
    }

    @Override
    public boolean isHeroSuggestionSelected()
    {
        return heroSuggestionSelected;
    }

    @Override
    public boolean isIconSuggestionSelected()
    {
        return iconSuggestionSelected;
    }

    public void showFilterPanel(List<FilterItem> quickFilters)
    {
        if (quickPanel.getVisibility() == View.GONE)
        {
            quickPanel.setVisibility(View.VISIBLE);
        }
        showQuickFilters(quickFilters);
    }

    @Override
    public void hideFilterPanel()
    {
        quickPanel.setVisibility(View.GONE);
    }

    @Override
    public void setSortAscending(boolean ascending)
    {
        sortAscending = ascending;
        ((GlobalActivity) getActivity()).refreshMenu();
    }

    @Override
    public void setPaginationEnabled(boolean enabled)
    {
        paginationEnabled = enabled;
    }

    @Override
    public void notifyResultsChanged()
    {
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getPlayerType()
    {
        return getPlayerTypeArg();
    }

    @Override
    public String getSelectedCardPositions()
    {
        Bundle args = getArguments();
        if (args != null && args.containsKey("SELECTED_CARD_POSITIONS"))
        {
            return args.getString("SELECTED_CARD_POSITIONS");
        }
        return null;
    }

    @Override
    public String getYear()
    {
        return FbApplication.getInstance().getYear();
    }

    @Override
    public void clearList()
    {
        adapter.clearItems();
    }

    @OnClick(R.id.search_panel_clear)
    @SuppressWarnings("unused")
    void onClearPressed()
    {
        valueEditText.setText(null);
        clearSearchResults();
    }

    @OnClick(R.id.filter_quick_panel_clear)
    @SuppressWarnings("unused")
    void onClearAllFiltersClicked()
    {
        presenter.clearAllFilters();
    }

    @OnClick(R.id.layout_suggestion_icon)
    @SuppressWarnings("unused")
    void onLayoutSuggestionIcon()
    {
        iconSuggestionSelected = !iconSuggestionSelected;
        updateSuggestionState();
        if (suggestionFilterEnabled)
        {
            presenter.loadSuggestions(selectedSortKey, selectedRarity);
        }
    }

    @OnClick(R.id.layout_suggestion_hero)
    @SuppressWarnings("unused")
    void onLayoutSuggestionHero()
    {
        heroSuggestionSelected = !heroSuggestionSelected;
        updateSuggestionState();
        if (suggestionFilterEnabled)
        {
            presenter.loadSuggestions(selectedSortKey, selectedRarity);
        }
    }

    @OnClick(R.id.text_level)
    @SuppressWarnings("unused")
    public void onLevelClick() {
        if (textLevel.getBackground() == null) {
            textLevel.setTextColor(FbApplication.getAppHelper().getColor(R.color.builder_suggestion_selected_text_color));
            textLevel.setBackgroundDrawable(FbApplication.getAppHelper().getDrawable(R.drawable.background_player_filter_selected));
            setLevelVisible(true);
        } else {
            textLevel.setTextColor(FbApplication.getAppHelper().getColor(defaultTextColor));
            textLevel.setBackground(null);
            setLevelVisible(false);
        }
    }

    // General methods

    private int getSelectionScreenType()
    {
        Bundle args = getArguments();
        if (args != null && args.containsKey("SELECTION_SCREEN_TYPE"))
        {
            return args.getInt("SELECTION_SCREEN_TYPE");
        }
        else
        {
            return 822;
        }
    }

    private int getPlayerTypeArg()
    {
        Bundle args = getArguments();
        if (args != null && args.containsKey("SELECTION_PLAYER_TYPE"))
        {
            return args.getInt("SELECTION_PLAYER_TYPE");
        }
        else
        {
            return 262;
        }
    }

    private void initPresenter()
    {
        String selectionType = getSelectionTypeArg();
        ItemClickListener provider = null;
        if (selectionType != null)
        {
            switch (selectionType)
            {
                case "SELECTION_BUILDER":
                    provider = new PlayerSelectionHandler("SELECTION_BUILDER", FbApplication.getInstance().getYear());
                    break;
                case "SELECTION_COMPARE_SCREEN":
                    provider = new PlayerSelectionHandler("SELECTION_COMPARE_SCREEN", AppDefaults.getCurrentYear());
                    break;
                case "SELECTION_HOME":
                    provider = new PlayerSelectionHandler("SELECTION_HOME", AppDefaults.getCurrentYear());
                    break;
                case "SELECTION_MANAGER":
                    provider = new ManagerItemProvider(FbApplication.getInstance().getYear());
                    break;
            }
        }
        adapter = new ItemListAdapter(provider);
    }

    private String getSelectionTypeArg()
    {
        Bundle args = getArguments();
        if (args == null)
        {
            return null;
        }
        return args.getString("SELECTION_TYPE");
    }

    private void showSearchHint()
    {
        String type = getSelectionTypeArg();
        if (type != null)
        {
            switch (type)
            {
                case "SELECTION_BUILDER":
                    valueEditText.setHint(FbApplication.getAppHelper().getString(R.string.enter_player_name_for_builder));
                    break;
                case "SELECTION_HOME":
                    valueEditText.setHint(FbApplication.getAppHelper().getString(R.string.enter_player_name_for_comparison));
                    break;
                case "SELECTION_MANAGER":
                    valueEditText.setHint(FbApplication.getAppHelper().getString(R.string.enter_manager_name));
                    break;
            }
        }
    }

    private boolean hasSuggestionFilter()
    {
        Bundle args = getArguments();
        if (args != null && args.containsKey("HAS SUGGESTION FILTER"))
        {
            Boolean suggestionFilterEnabled = this.suggestionFilterEnabled;
            if(suggestionFilterEnabled == null){
                this.suggestionFilterEnabled = args.getBoolean("HAS SUGGESTION FILTER");
                return this.suggestionFilterEnabled;
            }
            if(suggestionFilterEnabled)
            {
                return args.getBoolean("HAS SUGGESTION FILTER");
            }
            else
            {
                return false;
            }

        }
        else
        {
            return false;
        }
    }

    private boolean hasSuggestionFilterArgValue()
    {
        Bundle args = getArguments();
        if (args != null && args.containsKey("HAS SUGGESTION FILTER"))
        {
            return  args.getBoolean("HAS SUGGESTION FILTER");
        }
        else
        {
            return false;
        }
    }

    private void setLevelVisible(boolean visible) {
        if (visible) {
            layoutLevel.setVisibility(View.VISIBLE);
        } else {
            highlightLevel(-1);
            layoutLevel.setVisibility(View.GONE);
            if(selectedRarity != null){
                selectedRarity = null;
                presenter.loadSuggestions(selectedSortKey, selectedRarity);
            }
        }
    }

    private void showQuickFilters(List<FilterItem> tags)
    {
        quickPanelFlowContainer.removeAllViews();
        for (FilterItem tag : tags)
        {
            AddedFilterView view = new AddedFilterView(getContext());
            view.setTag(tag);
            view.setFilter(tag.getName(), quickFilterRemoveListener);
            quickPanelFlowContainer.addView(view);
        }
    }

    private void bindFilterClicks()
    {
        FbApplication.getAppHelper().loadCardImage(imageVersionGold, "1_gold");
        FbApplication.getAppHelper().loadCardImage(imageGoldDetailsRare, "1_gold");
        FbApplication.getAppHelper().loadCardImage(imageVersionSilver, "1_silver");
        FbApplication.getAppHelper().loadCardImage(imageSilverDetailsRare, "1_silver");
        FbApplication.getAppHelper().loadCardImage(imageVersionBronze, "1_bronze");
        FbApplication.getAppHelper().loadCardImage(imageBronzeDetailsRare, "1_bronze");

        FbApplication.getAppHelper().loadCardImage(imageGoldDetailsNonRare, "0_gold");
        FbApplication.getAppHelper().loadCardImage(imageSilverDetailsNonRare, "0_silver");
        FbApplication.getAppHelper().loadCardImage(imageBronzeDetailsNonRare, "0_bronze");

        for(int i = 0; i < levelLayoutIds.length; i++) {
            final int index = i;
            ViewGroup levelLayout = layoutMain.findViewById(levelLayoutIds[i]);
            levelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    highlightLevel(index);
                }
            });
        }

        for(int i = 0; i < goldDetailsLayoutIds.length; i++) {
            final int index = i;
            ViewGroup goldDetailsLayout = layoutMain.findViewById(goldDetailsLayoutIds[i]);
            goldDetailsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    highlightFilterGroup(index, goldDetailsLayoutIds, goldDetailsTextIds);
                    selectedRarity = goldLabels[index];
                    presenter.loadSuggestions(selectedSortKey, selectedRarity);
                    suggestionFilterEnabled = true;
                }
            });
        }

        for(int i = 0; i < silverDetailsLayoutIds.length; i++) {
            final int index = i;
            ViewGroup silverDetailsLayout = (ViewGroup) layoutMain.findViewById(silverDetailsLayoutIds[i]);
            silverDetailsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    highlightFilterGroup(index, silverDetailsLayoutIds, silverDetailsTextIds);
                    selectedRarity = silverLabels[index];
                    presenter.loadSuggestions(selectedSortKey, selectedRarity);
                    suggestionFilterEnabled = true;
                }
            });
        }

        for(int i = 0; i < bronzeDetailsLayoutIds.length; i++) {
            final int index = i;
            ViewGroup bronzeDetailsLayout = (ViewGroup) layoutMain.findViewById(bronzeDetailsLayoutIds[i]);
            bronzeDetailsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    highlightFilterGroup(index, bronzeDetailsLayoutIds, bronzeDetailsTextIds);
                    selectedRarity = bronzeLabels[index];
                    presenter.loadSuggestions(selectedSortKey, selectedRarity);
                    suggestionFilterEnabled = true;
                }
            });
        }
    }

    private void requestSearchFocus()
    {
        TaskScheduler.runDelayed(new ShowKeyboardTask(valueEditText), 0);
    }

    private void startPageLoad(int page)
    {
        isLoading = true;
        showProgress();
        presenter.loadPage(page);
    }

    private void highlightStatFilter(int index)
    {
        for (int i = 0; i < statFilterTextIds.length; i++)
        {
            TextView filterTextView = layoutMain.findViewById(statFilterTextIds[i]);
            if (filterTextView != null)
            {
                if (i == index)
                {
                    filterTextView.setTextColor(FbApplication.getAppHelper().getColor(R.color.builder_suggestion_selected_text_color));
                    filterTextView.setBackgroundDrawable(FbApplication.getAppHelper().getDrawable(R.drawable.background_player_filter_selected));
                }
                else
                {
                    filterTextView.setTextColor(FbApplication.getAppHelper().getColor(defaultTextColor));
                    filterTextView.setBackground(null);
                }
            }
        }
    }

    private void highlightLevel(int index) {
        for(int i = 0; i < levelLayoutIds.length; i++)
        {
            ViewGroup layout = (ViewGroup) layoutMain.findViewById(levelLayoutIds[i]);
            ViewGroup details = (ViewGroup) layoutMain.findViewById(levelDetailsLayoutIds[i]);
            TextView text = (TextView) layoutMain.findViewById(levelTextIds[i]);
            if(i == index)
            {
                text.setTextColor(FbApplication.getAppHelper().getColor(R.color.builder_suggestion_selected_text_color));
                layout.setBackgroundDrawable(FbApplication.getAppHelper().getDrawable(R.drawable.background_player_filter_selected));
                if(details.getVisibility() == View.GONE){
                    resetAllHighlights();
                }
                details.setVisibility(View.VISIBLE);
            }
            else
            {
                text.setTextColor(FbApplication.getAppHelper().getColor(defaultTextColor));
                layout.setBackground(null);
                details.setVisibility(View.GONE);
            }
        }
    }

    private void resetAllHighlights() {
        highlightFilterGroup(-1, goldDetailsLayoutIds, goldDetailsTextIds);
        highlightFilterGroup(-1, silverDetailsLayoutIds, silverDetailsTextIds);
        highlightFilterGroup(-1, bronzeDetailsLayoutIds, bronzeDetailsTextIds);
    }

    private void highlightFilterGroup(int index, int[] layoutIds, int[] textIds)
    {
        for(int i = 0; i < layoutIds.length; i++)
        {
            ViewGroup layout = (ViewGroup) layoutMain.findViewById(layoutIds[i]);
            TextView text = (TextView) layoutMain.findViewById(textIds[i]);
            if(i == index)
            {
                text.setTextColor(FbApplication.getAppHelper().getColor(R.color.builder_suggestion_selected_text_color));
                layout.setBackgroundDrawable(FbApplication.getAppHelper().getDrawable(R.drawable.background_player_filter_selected));
            }
            else
            {
                text.setTextColor(FbApplication.getAppHelper().getColor(defaultTextColor));
                layout.setBackground(null);
            }
        }
    }

    private void setupFilters()
    {
        if (hasSuggestionFilter())
        {
            layoutFilters.setVisibility(View.VISIBLE);
            dividerFilters.setVisibility(View.VISIBLE);
            for (int i = 0; i < statFilterTextIds.length; i++)
            {
                final int index = i;
                TextView filterTextView = (TextView) layoutMain.findViewById(statFilterTextIds[i]);
                filterTextView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        highlightStatFilter(index);
                        selectedSortKey = getSortKey(index);
                        presenter.loadSuggestions(selectedSortKey, selectedRarity);
                        suggestionFilterEnabled = true;
                    }
                });
            }
            highlightStatFilter(0);
        }
        else
        {
            layoutFilters.setVisibility(View.GONE);
            dividerFilters.setVisibility(View.GONE);
        }
        bindFilterClicks();
    }

    private void updateSuggestionState()
    {
        if (heroSuggestionSelected)
        {
            layoutSuggestionHero.setSelected(true);
            textHero.setTextColor(FbApplication.getAppHelper().getColor(includedTextColor));
            textHero.setText(FbApplication.getAppHelper().getString(R.string.included));
        }
        else
        {
            layoutSuggestionHero.setSelected(false);
            textHero.setTextColor(FbApplication.getAppHelper().getColor(excludedTextColor));
            textHero.setText(FbApplication.getAppHelper().getString(R.string.excluded));
        }
        if (iconSuggestionSelected)
        {
            layoutSuggestionIcon.setSelected(true);
            textIcon.setTextColor(FbApplication.getAppHelper().getColor(includedTextColor));
            textIcon.setText(FbApplication.getAppHelper().getString(R.string.included));
        }
        else
        {
            layoutSuggestionIcon.setSelected(false);
            textIcon.setTextColor(FbApplication.getAppHelper().getColor(excludedTextColor));
            textIcon.setText(FbApplication.getAppHelper().getString(R.string.excluded));
        }
    }

    private void updateSuggestionVisibility()
    {
        if (getSelectionTypeArg() == null || !getSelectionTypeArg().equals("SELECTION_BUILDER"))
        {
            AppUtils.setViewHeight(layoutSuggestionIconHero, 0);
            return;
        }
        boolean isCurrentYear = AppUtils.isCurrentYear(FbApplication.getInstance().getYear());
        if (isCurrentYear && hasSuggestionFilter())
        {
            AppUtils.setViewHeight(layoutSuggestionIconHero, 90);

            AppUtils.loadImage(AppUrls.cardImageUrl(AppDefaults.getCurrentYear(), "72"), imageHero);
            AppUtils.loadImage(AppUrls.goldOrIconCardUrl("icon"), imageIcon);

            heroSuggestionSelected = false;
            iconSuggestionSelected = false;
            updateSuggestionState();
        }
        else
        {
            AppUtils.setViewHeight(layoutSuggestionIconHero, 0);
        }
    }

    private void setupSearchResults()
    {
        layoutManager = new LinearLayoutManager(FbApplication.getInstance());
        searchResultsRecyclerView.setOnTouchListener(searchTouchListener);
        searchResultsRecyclerView.setLayoutManager(layoutManager);
        searchResultsRecyclerView.setAdapter(adapter);
        searchResultsRecyclerView.addOnScrollListener(scrollListener);
    }

    private String getSortKey(int index){
        if(index == 3){
            return getPriceSortKey();
        }
        return sortColumns[index];
    }

    private String getPriceSortKey(){
        switch (FbApplication.getAppHelper().getPlatform()){
            case "XB":
                return "xbox_LCPrice";
            case "PC":
            case "STADIA":
                return "pc_LCPrice";
            default:
                return "ps_LCPrice";
        }
    }

    private void showProgress()
    {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress()
    {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    @Generated
    public SelectPlayerPresenter getPresenter()
    {
        return presenter;
    }
}
